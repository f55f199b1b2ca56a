/*
 * Shows toasts with custom layouts centred on screen. showToast inflates layout_toast, puts the
 * message into its tv_deal_message text view and shows it, returning silently for an empty message
 * or a null context. picAndText shows layout_toast_pic_text centred exactly as inflated.
 */
package cn.telrator.qds.host.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.telrator.qds.host.R;

public class ToastUtil {

    /**
     * Private so the class is used only through its static methods.
     */
    private ToastUtil() {

    }

    public static void picAndText(Context context, String msg , int res) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_pic_text, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void showToast(Context context, String error_msg) {

        if (TextUtils.isEmpty(error_msg) || context == null) {
            return;
        }

        //导入布局
        LayoutInflater laLayoutInflater = LayoutInflater.from(context);

        if (laLayoutInflater == null) {
            return;
        }

        View view = laLayoutInflater.inflate(R.layout.layout_toast, null);

        // The layout must contain tv_deal_message, otherwise setText is called on null.
        TextView tv_deal_message = view.findViewById(R.id.tv_deal_message);

        tv_deal_message.setText(error_msg);

        Toast toast = new Toast(context);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.setView(view);

        toast.show();
    }
}
