package cn.telrator.qds.host.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6位短信验证码输入框：输入框本身画成一排格子，每格显示一位数字。
 * 输满回调inputComplete，删除时回调deleteContent
 */
public class IdentifyingCodeView extends EditText {

    private static final int COUNT = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCompleteListener inputCompleteListener;
    private int lastLength;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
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
                int length = s.length();
                if (inputCompleteListener != null) {
                    if (length < lastLength) {
                        inputCompleteListener.deleteContent();
                    } else if (length == COUNT) {
                        inputCompleteListener.inputComplete();
                    }
                }
                lastLength = length;
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COUNT;
        float h = getHeight();
        float half = boxPaint.getStrokeWidth() / 2;
        float baseline = h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        String text = getTextContent();
        for (int i = 0; i < COUNT; i++) {
            canvas.drawRect(i * w + half, half, (i + 1) * w - half, h - half, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), i * w + w / 2, baseline, textPaint);
            }
        }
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
