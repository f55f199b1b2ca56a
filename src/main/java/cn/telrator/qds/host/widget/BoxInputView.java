/*
 * Base class for fixed-length code fields. The EditText's own text, cursor, background and
 * long-press menu are suppressed, and input is capped at COUNT characters. Every text change is
 * forwarded to onInput. onDraw paints COUNT outlined cells and asks the subclass to draw content
 * only in cells that are already filled.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6位数字输入框的基类：输入框本身画成一排格子，已输入的格子由子类画出内容，输入变化回调onInput
 */
public abstract class BoxInputView extends EditText {

    protected static final int COUNT = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BoxInputView(Context context, AttributeSet attrs, int inputType) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        // One pixel per density unit makes the outline about 1 dp wide.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(0xFFCCCCCC);
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(inputType);
        // With this filter, length() never exceeds COUNT, which both onDraw and the subclasses'
        // full-length checks depend on.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s);
            }
        });
    }

    protected abstract void onInput(Editable s);

    /**
     * 画第index格（已输入）的内容，(cx, cy)为格子中心，w、h为格子宽高
     */
    protected abstract void drawCell(Canvas canvas, int index, float cx, float cy, float w, float h);

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COUNT;
        float h = getHeight();
        // Insetting by half the stroke width keeps each outline inside its cell; a width of 600
        // gives 100 px cells, with the third spanning 200 to 300.
        float half = boxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < COUNT; i++) {
            canvas.drawRect(i * w + half, half, (i + 1) * w - half, h - half, boxPaint);
            if (i < length()) {
                drawCell(canvas, i, i * w + w / 2, h / 2, w, h);
            }
        }
    }
}
