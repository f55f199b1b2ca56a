/*
 * Builds a compound view by inflating item_wallet into this RelativeLayout. It reads an icon
 * resource and a description from XML attributes and applies them once, during construction.
 * Setters then change the icon, the description, the info text and its colour, and the caption.
 * Each setter returns this, so calls can be chained, and does nothing if the layout lacks the
 * target view.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;

public class CustormWalletView extends RelativeLayout {

    private ImageView ivIcon;
    private TypedArray typedArray;
    private int leftIcon;
    private View view;
    private String des;
    private TextView tvDes;
    private ImageView iv;
    private TextView tvInfo;
    private TextView tvCaption;

    public CustormWalletView(Context context) {
        this(context, null);
    }

    public CustormWalletView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors forward here, so initView runs exactly once whichever constructor
     * is used.
     */
    public CustormWalletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustormWalletView);
        // This gives 0 when leftIcon is unset; setBackgroundResource(0) then clears the
        // background.
        leftIcon = typedArray.getResourceId(R.styleable.CustormWalletView_leftIcon, 0);
        des = typedArray.getString(R.styleable.CustormWalletView_des);
        // The values are read before recycle, and the typedArray field must not be read after this
        // call.
        typedArray.recycle();
        // With this as the root, the layout is attached to this view and inflate returns this, so
        // view is this widget.
        view = View.inflate(context, R.layout.item_wallet, this);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        iv = (ImageView) view.findViewById(R.id.iv);
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        tvCaption = (TextView) view.findViewById(R.id.tv_caption);


        ivIcon.setBackgroundResource(leftIcon);

        // A missing or empty des leaves whatever text the layout itself defines.
        if (des != null && des.length() > 0) {
            tvDes.setText(des);
        }
    }


    public CustormWalletView setLeftIcon(int leftIcon) {
        if (ivIcon != null) {
            ivIcon.setBackgroundResource(leftIcon);
        }
        return this;
    }

    public CustormWalletView setDes(String des) {
        if (tvDes != null) {
            tvDes.setText(des);
        }
        return this;
    }

    /**
     * color is a packed ARGB value, not a colour resource id.
     */
    public CustormWalletView setInfoColor(int color) {
        if (tvInfo != null) {
            tvInfo.setTextColor(color);
        }
        return this;
    }

    public CustormWalletView setInfo(String info) {
        if (tvInfo != null) {
            tvInfo.setText(info);
        }
        return this;
    }

    public CustormWalletView setTvCaption(String caption) {
        if (tvCaption != null) {
            tvCaption.setText(caption);
        }
        return this;
    }
}
