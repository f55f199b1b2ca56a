/*
 * Password-style digit field that draws one dot per entered digit and reports the full string once
 * the length reaches COUNT.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 6位支付密码输入框：每输一位显示一个圆点，输满回调onInputFinish
 */
public class PswInputView extends BoxInputView {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        dotPaint.setColor(0xFF333333);
    }

    @Override
    protected void onInput(Editable s) {
        // Fires on every change that leaves the text at COUNT characters, so deleting and retyping
        // the last digit fires the callback again.
        if (s.length() == COUNT && inputCallBack != null) {
            inputCallBack.onInputFinish(s.toString());
        }
    }

    @Override
    protected void drawCell(Canvas canvas, int index, float cx, float cy, float w, float h) {
        // The radius is an eighth of the cell's smaller side; a 100 by 80 cell gives a radius of
        // 10.
        canvas.drawCircle(cx, cy, Math.min(w, h) / 8, dotPaint);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * 已输入的各位
     */
    public List<String> getResult() {
        // One single-character string per digit; the list is empty when nothing has been typed.
        List<String> result = new ArrayList<>();
        for (int i = 0; i < length(); i++) {
            result.add(String.valueOf(getText().charAt(i)));
        }
        return result;
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
