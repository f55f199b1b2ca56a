/*
 * Lets custom message types supply the text a marquee item displays.
 */
package cn.telrator.qds.host.widget.marqueeview;

//定义接口用以实现自定义消息的显示
public interface IMarqueeItem {
    CharSequence marqueeMessage();

}
