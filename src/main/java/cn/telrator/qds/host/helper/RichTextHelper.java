/*
 * Builds styled text in a SpannableStringBuilder through a chained Builder: text is appended, then
 * color, size, click and image spans are laid over character ranges, and build hands that same
 * builder object to a RichTextHelper whose getSpanString returns it. Ranges are loosely checked:
 * an end at or past the text length, or at most zero, is widened to the length, and a negative
 * start drops the span silently. Two span subclasses go with it: a clickable span that leaves the
 * paint unchanged and an image span that centres its drawable on the text line.
 */
package cn.telrator.qds.host.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 富文本辅助类
 *
 * <pre>
 * 使用示例：
 *
 * Builder builder = new RichTextHelper.Builder();
 * RTClickableSpan clickSpan = new RTClickableSpan() {
 *      @Override
 *      public void onClick(View widget) {
 *
 *      }
 * };
 * SpannableStringBuilder spanString = builder.append("dggapp")
 * .setForegroundSpan(0, 4, Color.RED)
 * .setBackgroundColorSpan(4, 6, Color.BLUE)
 * .setRelativeSizeSpan(0, 3, 1.5f)
 * .setClickSpan(0, 6, clickSpan)
 * .setImageSpan(0, 2, aIcon)
 * .setImageSpan(4, 6, bIcon)
 * .build().getSpanString();
 *
 * TextView.setText(spanString);
 * TextView.setMovementMethod(new LinkMovementMethod());
 * </pre>
 *
 *
 */
public class RichTextHelper {

    /**
     * The builder's own SpannableStringBuilder reference, not a copy.
     */
    private SpannableStringBuilder spanString;

    public RichTextHelper(Builder builder) {
        this.spanString = builder.spannableString;
    }

    public static class Builder {
        private SpannableStringBuilder spannableString;

        public Builder() {
            spannableString = new SpannableStringBuilder();
        }

        public Builder(String text) {
            spannableString = new SpannableStringBuilder(text);
        }

        /**
         * 获取文本长度
         *
         * @return 文本长度
         */
        public int length() {
            // Reports the current character count, the bound each span setter clamps its end to.
            if (spannableString != null) {
                return spannableString.length();
            }
            return 0;
        }

        /**
         * 追加文本
         *
         * @param string 需要追加的文本
         * @return RichTextBuilder
         */
        public Builder append(String string) {
            // A null string is skipped rather than appended, so the chain continues unchanged.
            if (string != null) {
                spannableString.append(string);
            }
            return this;
        }

        /**
         * 文本前景色
         *
         * @param start 文本开始位置
         * @param end   文本结束位置
         * @param color 前景色
         * @return RichTextBuilder
         */
        public Builder setForegroundSpan(int start, int end, int color) {
            // Call after appending the text: the end is clamped to the length at this moment, and
            // with an exclusive end, text appended later is not covered by the span.
            if (spannableString != null) {
                int length = spannableString.length();
                // Example with "dggapp" (length 6): end 4 stays 4, end 6 or 9 becomes 6, and end 0
                // or -1 also becomes 6, styling from start to the last character. A start beyond
                // end is not checked here and reaches setSpan, which rejects such a range with an
                // exception.
                if (end >= length || end <= 0) {
                    end = length;
                }
                if (start >= 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(foregroundColorSpan, start, end, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * 背景色
         *
         * @param start 文本开始位置
         * @param end   文本结束位置
         * @param color 背景色
         * @return RichTextBuilder
         */
        public Builder setBackgroundColorSpan(int start, int end, int color) {
            if (spannableString != null) {
                int length = spannableString.length();
                // Same end clamping as setForegroundSpan: values at or past the length, or at most
                // zero, become the length.
                if (end >= length || end <= 0) {
                    end = length;
                }
                if (start >= 0) {
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(color);
                    spannableString.setSpan(backgroundColorSpan, start, end, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * 文本大小
         *
         * @param start      文本开始位置
         * @param end        文本结束位置
         * @param proportion 文本占原始大小的比例 如：1.5f, 1.2f;
         * @return RichTextBuilder
         */
        public Builder setRelativeSizeSpan(int start, int end, float proportion) {
            if (spannableString != null) {
                int length = spannableString.length();
                if (end >= length || end <= 0) {
                    end = length;
                }
                if (start >= 0) {
                    // The proportion multiplies the text size in the range, so 1.5f draws 16sp
                    // text at 24sp.
                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
                    spannableString.setSpan(relativeSizeSpan, start, end, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * 点击事件
         *
         * @param start     文本开始位置
         * @param end       文本结束位置
         * @param clickSpan 处理点击事件的对象
         * @return RichTextBuilder
         */
        public Builder setClickSpan(int start, int end, ClickableSpan clickSpan) {
            if (spannableString != null) {
                int length = spannableString.length();
                if (end >= length || end <= 0) {
                    end = length;
                }
                if (start >= 0) {
                    // The span only receives clicks when the TextView uses a LinkMovementMethod,
                    // as the class example shows.
                    spannableString.setSpan(clickSpan, start, end, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * 设置图片Span
         *
         * @param start    开始位置
         * @param end      结束位置
         * @param drawable 图片
         * @return RichTextBuilder
         */
        public Builder setImageSpan(int start, int end, Drawable drawable) {
            if (spannableString != null) {
                int length = spannableString.length();
                if (end >= length || end <= 0) {
                    end = length;
                }
                if (start >= 0) {
                    // The characters in the range are drawn as the image instead of text, at the
                    // drawable's current bounds, so the caller sets those bounds before passing
                    // it.
                    CenterAlignImageSpan drawableImageSpan = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(drawableImageSpan, start, end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * 构建富文本帮助类
         *
         * @return RichTextBuilder
         */
        public RichTextHelper build() {
            // The helper shares the builder's SpannableStringBuilder, so Builder calls made after
            // build still change what getSpanString returns.
            return new RichTextHelper(this);
        }
    }

    public SpannableStringBuilder getSpanString() {
        return spanString;
    }

    /**
     * Subclasses supply only onClick; the drawing behaviour comes from the override below.
     */
    public static abstract class RTClickableSpan extends ClickableSpan {

        /**
         * ClickableSpan by default applies the link color and an underline; the empty body keeps
         * the text's own paint, so a ForegroundColorSpan on the same range still shows.
         */
        @Override public void updateDrawState(TextPaint ds) {
            // 不显示下划线
        }
    }

    /**
     * Image span that draws its drawable centred on the line's font extent instead of sitting on
     * the baseline.
     */
    public static class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        public CenterAlignImageSpan(Drawable d) {
            super(d);
        }

        @Override public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // fm.top and fm.bottom are offsets from the baseline y, so this is the midpoint of the
            // font extent; with y 100, top -40 and bottom 10 it gives (-40+100+100+10)/2 = 85.
            int fontCenter = (fm.top + y + y + fm.bottom) / 2;
            // Moves the drawable up by half its height so its middle lands on fontCenter: a bottom
            // of 30 gives transY 70, drawing 70 to 100 with centre 85.
            int transY =
                    fontCenter - (drawable.getBounds().bottom) / 2;

            // Save and restore keep the translation from shifting whatever the canvas draws next
            // on this line.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
