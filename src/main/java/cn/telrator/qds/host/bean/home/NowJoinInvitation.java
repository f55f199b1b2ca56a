package cn.telrator.qds.host.bean.home;

import cn.telrator.qds.host.bean.PostResultBean;

/** An answer that carries only code and message. */
public class NowJoinInvitation extends PostResultBean {
}
