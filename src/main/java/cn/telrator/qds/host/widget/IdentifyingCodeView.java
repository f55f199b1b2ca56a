/*
 * Digit-only cell field that draws each entered digit centred in its cell and compares the new
 * text length with the previous one to tell deletions apart from completion.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6位短信验证码输入框：每格显示一位数字。
 * 输满回调inputComplete，删除时回调deleteContent
 */
public class IdentifyingCodeView extends BoxInputView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCompleteListener inputCompleteListener;
    /**
     * Updated on every change even when no listener is set, so a listener added later still
     * compares against the true previous length.
     */
    private int lastLength;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, InputType.TYPE_CLASS_NUMBER);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onInput(Editable s) {
        int length = s.length();
        if (inputCompleteListener != null) {
            // Shrinking fires deleteContent and reaching COUNT fires inputComplete: going from 5
            // to 6 completes, going from 6 to 5 deletes, and pasting all six digits at once also
            // completes.
            if (length < lastLength) {
                inputCompleteListener.deleteContent();
            } else if (length == COUNT) {
                inputCompleteListener.inputComplete();
            }
        }
        lastLength = length;
    }

    @Override
    protected void drawCell(Canvas canvas, int index, float cx, float cy, float w, float h) {
        // ascent is negative and descent positive, so shifting by half their sum puts the glyphs'
        // vertical middle on cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText(), index, index + 1, cx, baseline, textPaint);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getTextContent() {
        return getText().toString();
    }

    /**
     * 格子数，即验证码位数
     */
    public int getTextCount() {
        return COUNT;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
