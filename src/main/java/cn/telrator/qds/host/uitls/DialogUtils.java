/*
 * Builds and shows the app's dialogs: a looping loading spinner, centred confirm and single-button
 * prompts built on AlertDialog with custom layouts, full-width bottom lists for picking a shop or
 * a date, an unshown download progress bar, an add-shop prompt that routes by the stored user
 * state, and a reusable NormalDialog. The AlertDialog prompts share one sequence: create the
 * dialog, make its window transparent and centred, show it, then set the content view and wire
 * each button to an OnSelectSureOrCancel callback and dismissal. Most helpers return the dialog so
 * the caller can dismiss it; the two list pickers return nothing and close themselves.
 */
package cn.telrator.qds.host.uitls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.ChangeShopAdapter;
import cn.telrator.qds.host.adpter.SelectDateAdapter;
import cn.telrator.qds.host.base.BaseActivity;
import cn.telrator.qds.host.base.BaseDialog;
import cn.telrator.qds.host.bean.SelectDateBean;
import cn.telrator.qds.host.bean.my.MyShopDataBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.ui.my.activity.AddShopMsgActivity;
import cn.telrator.qds.host.ui.my.activity.AuthenticationNameActivity;

import io.reactivex.annotations.Nullable;

/**
 * 对话框管理类
 */

public class DialogUtils {
  private static final String TAG = DialogUtils.class.getName();

  /**
   * Gets the spinner frames from the iv_loading background, so the layout must give that ImageView
   * an animation-list background or the cast throws ClassCastException. Pressing back or touching
   * outside cancels the dialog, and a cancel also runs the dismiss listener.
   */
  public static Dialog showLoadingDialog(Context context) {
    View view = View.inflate(context, R.layout.dialog_loading, null);
    Dialog dialog = new Dialog(context, R.style.loading_dialog);
    dialog.setCancelable(true);// 可以用“返回键”取消
    dialog.setCanceledOnTouchOutside(true);// 可以点击外部取消
    ImageView imageView = view.findViewById(R.id.iv_loading);
    final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
    if (!animationDrawable.isRunning()) {
      animationDrawable.start();
    }
    // Stopping the animation on any dismiss, cancels included, keeps the drawable from running
    // once the dialog is gone.
    dialog.setOnDismissListener(dialogInterface -> {
      if (animationDrawable.isRunning()) {
        animationDrawable.stop();
      }
    });
    dialog.setContentView(view);
    dialog.show();
    return dialog;
  }

  /**
   * Divider between the two buttons of the most recent showYesOrNo dialog. It is static, so each
   * call overwrites it with that call's divider.
   */
  private static View viewLine;

  /**
   * Callback for the button dialogs below. The single-button helpers call only onSure.
   */
  public interface OnSelectSureOrCancel {
    void onSure();

    void onCancel();
  }

  /**
   * Passes the fixed texts 确定 and 取消, so both buttons and the divider stay visible.
   */
  public static AlertDialog showYesOrNo(Context context, String title, String desc, final OnSelectSureOrCancel listener) {
    return showYesOrNo(context, title, desc, "确定", "取消", listener);
  }

  /***
   * 呼叫商家
   *
   * @param context
   * @param title
   * @param onSelectSureOrCancel
   * @return
   */
  public static AlertDialog showCallIphong(Context context, String title, final OnSelectSureOrCancel onSelectSureOrCancel) {
    // Returns null when there is no context. Otherwise the dialog is returned even if a later step
    // throws; the exception goes only to LogUitls.logE, and the dialog may already be showing
    // without its buttons wired.
    if (context == null) {
      return null;
    }
    View view = View.inflate(context, R.layout.dialog_call_iphong, null);
    final AlertDialog dialog = new AlertDialog.Builder(context).create();
    try {
      // The transparent window background lets the custom layout's own background show instead of
      // the default dialog frame.
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setCancelable(false);
      dialog.getWindow().setGravity(Gravity.CENTER);
      // show() must come before setContentView, because AlertDialog installs its standard content
      // when first shown and that would replace a view set earlier.
      dialog.show();
      dialog.setContentView(view);
      TextView tvTitle = view.findViewById(R.id.tv_title);
      TextView tvCancel = view.findViewById(R.id.tv_cancel);
      TextView tvSure = view.findViewById(R.id.tv_sure);
      tvTitle.setText(title);
      tvCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // onSelectSureOrCancel is called without a null check, so it must be non-null before
          // either button is tapped.
          onSelectSureOrCancel.onCancel();
          dialog.dismiss();
        }
      });
      tvSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onSelectSureOrCancel.onSure();
          dialog.dismiss();
        }
      });
    } catch (Exception e) {
      LogUitls.logE(TAG, e.getMessage());
    }
    return dialog;
  }

  /**
   * An empty title hides the title row, and an empty sureText or cancelText hides that button
   * along with the divider. For example, title "" with sureText "OK" and cancelText "" leaves only
   * the description and the OK button. Back cannot cancel this dialog, and passing both button
   * texts empty leaves no button on screen.
   */
  public static AlertDialog showYesOrNo(Context context, String title, String desc, String sureText, String cancelText, final OnSelectSureOrCancel listener) {
    if (context == null) {
      return null;
    }
    View view = View.inflate(context, R.layout.dialog_yes_or_no, null);
    final AlertDialog dialog = new AlertDialog.Builder(context).create();
    try {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setCancelable(false);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.show();
      dialog.setContentView(view);
      TextView tvTitle = view.findViewById(R.id.tv_title);
      TextView tvDesc = view.findViewById(R.id.tv_desc);
      TextView tvSure = view.findViewById(R.id.tv_sure);
      TextView tvCancel = view.findViewById(R.id.tv_cancel);
      TextView tvLine = view.findViewById(R.id.tv_line);
      viewLine = view.findViewById(R.id.view);
      if (TextUtils.isEmpty(title)) {
        tvTitle.setVisibility(View.GONE);
      }else{
        tvTitle.setVisibility(View.VISIBLE);
      }
      tvTitle.setText(title);
      tvDesc.setText(desc);

      // Either empty text also hides the shared divider, because a lone button needs no separator.
      if (TextUtils.isEmpty(sureText)) {
        tvSure.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
      }
      if (TextUtils.isEmpty(cancelText)) {
        tvCancel.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
      }
      tvSure.setText(sureText);
      tvCancel.setText(cancelText);
      tvSure.setOnClickListener(v -> {
        // listener is not null-checked and must be non-null.
        listener.onSure();
        dialog.dismiss();
      });
      tvCancel.setOnClickListener(v -> {
        listener.onCancel();
        dialog.dismiss();
      });
    } catch (Exception e) {
      LogUitls.logE(TAG, e.getMessage());
    }
    return dialog;
  }

  /**
   * Single-button prompt with no callback; the button only dismisses the dialog.
   */
  public static AlertDialog showSure(Context context, String desc, String sureText) {
    return showSure(context, desc, sureText, null);
  }

  /**
   * listener may be null; the sure button then only dismisses.
   */
  public static AlertDialog showSure(Context context, String desc, String sureText, @Nullable OnSelectSureOrCancel listener) {
    if (context == null) {
      return null;
    }
    View view = View.inflate(context, R.layout.dialog_sure, null);
    AlertDialog dialog = new AlertDialog.Builder(context).create();

    try {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setCancelable(false);
      dialog.getWindow().setGravity(Gravity.CENTER);
      // A dialog fresh from create() is not showing yet, so this branch always runs.
      if (!dialog.isShowing()) {
        dialog.show();
      }
      dialog.setContentView(view);
      TextView tvDesc = view.findViewById(R.id.tv_desc);
      TextView tvSure = view.findViewById(R.id.tv_sure);
      tvDesc.setText(desc);
      tvSure.setText(sureText);
      // Here the listener runs before dismiss, whereas showSureAndPic dismisses first and then
      // calls onSure.
      tvSure.setOnClickListener(v -> {
        if (listener != null) {
          listener.onSure();
        }
        dialog.dismiss();
      });
    } catch (Exception e) {
      // The exception itself is dropped; only an empty message reaches LogUitls.logE.
      LogUitls.logE(TAG, "");
    }

    return dialog;
  }

  /**
   * Works like showSure, and also sets the drawable resource imageRes on im_pic.
   */
  public static AlertDialog showSureAndPic(Context context, String desc, String sureText, int imageRes, @Nullable OnSelectSureOrCancel listener) {
    if (context == null) {
      return null;
    }
    View view = View.inflate(context, R.layout.dialog_sure_pic, null);
    AlertDialog dialog = new AlertDialog.Builder(context).create();

    try {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setCancelable(false);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.show();
      dialog.setContentView(view);
      TextView tvDesc = view.findViewById(R.id.tv_desc);
      TextView tvSure = view.findViewById(R.id.tv_sure);
      ImageView ivPic = view.findViewById(R.id.im_pic);
      tvDesc.setText(desc);
      tvSure.setText(sureText);
      ivPic.setImageResource(imageRes);
      // Dismisses before calling onSure, so any dialog the listener opens appears after this one
      // has closed.
      tvSure.setOnClickListener(v -> {
        dialog.dismiss();
        if (listener != null) {
          listener.onSure();
        }
      });
    } catch (Exception e) {
      LogUitls.logE(TAG, "");
    }

    return dialog;
  }

  /**
   * Same as the five-argument overload, except color goes straight to setTextColor, so it must be
   * a resolved color int rather than a resource id. NormalDialog.setDialogSureColor, by contrast,
   * takes a resource id.
   */
  public static AlertDialog showSureAndPic(Context context, String desc, String sureText, int imageRes, @Nullable OnSelectSureOrCancel listener, int color) {
    if (context == null) {
      return null;
    }
    View view = View.inflate(context, R.layout.dialog_sure_pic, null);
    AlertDialog dialog = new AlertDialog.Builder(context).create();

    try {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setCancelable(false);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.show();
      dialog.setContentView(view);
      TextView tvDesc = view.findViewById(R.id.tv_desc);
      TextView tvSure = view.findViewById(R.id.tv_sure);
      ImageView ivPic = view.findViewById(R.id.im_pic);
      tvDesc.setText(desc);
      tvSure.setText(sureText);
      tvSure.setTextColor(color);
      ivPic.setImageResource(imageRes);
      tvSure.setOnClickListener(v -> {
        dialog.dismiss();
        if (listener != null) {
          listener.onSure();
        }
      });
    } catch (Exception e) {
      LogUitls.logE(TAG, "");
    }

    return dialog;
  }

  /**
   * 切换商家
   *
   * @param context
   * @param adapter
   * @param click
   */
  public static void showChangeShopDialog(Context context, ChangeShopAdapter adapter, OnItemClick click) {
    // Context is not null-checked and the dialog is not returned. It closes through the cancel
    // text, an item tap, or the builder's default back and outside-touch cancel.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_shop, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    Window window = dialog.getWindow();
    // Bottom gravity, zero decor padding and a MATCH_PARENT width together make the window span
    // the full width along the bottom edge. The attributes are applied before show().
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.dialog_animation);
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    ListView listView = view.findViewById(R.id.lv_data);
    TextView textView = view.findViewById(R.id.tv_dialog_cancel);
    listView.setAdapter(adapter);
    textView.setOnClickListener(view1 -> dialog.dismiss());
    listView.setOnItemClickListener((adapterView, view1, i, l) -> {
      // adapter.getItem must yield the shop bean at position i. The callback receives the bean and
      // its position before the dialog closes.
      click.onSelect(adapter.getItem(i), i);
      dialog.dismiss();
    });
    dialog.show();
  }

  /**
   * Returns the dialog without showing it; the caller shows it and feeds setProgress values from 0
   * to 100. It cannot be cancelled, so the caller must dismiss it when the download ends or fails.
   */
  public static ProgressDialog downloadProgress(Context context){
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setMessage("正在下载...");
    progressDialog.setIndeterminate(false);
    progressDialog.setMax(100);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setCancelable(false);
    return progressDialog;
  }

  /**
   * Same bottom-sheet setup and closing behaviour as showChangeShopDialog, but the callback gets
   * only the tapped SelectDateBean, without its position.
   */
  public static void showChangeDateDialog(Context context, SelectDateAdapter adapter, OnSelectResult result) {
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.dialog_animation);
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    ListView listView = view.findViewById(R.id.lv_data);
    TextView textView = view.findViewById(R.id.tv_dialog_cancel);
    listView.setAdapter(adapter);
    textView.setOnClickListener(view1 -> dialog.dismiss());
    listView.setOnItemClickListener((adapterView, view1, i, l) -> {
      result.onSelect(adapter.getItem(i));
      dialog.dismiss();
    });
    dialog.show();
  }

  /**
   * 添加商家
   *
   * @param baseActivity
   * @param desc
   * @return
   */
  public static AlertDialog showDialogAddShop(BaseActivity baseActivity, String desc) {
    // Sure dismisses first, then routes on the UserInfo read at tap time. With certificationStatus
    // 1, storeStatus -1 or 2 opens AddShopMsgActivity with the phone under "user_phone", while
    // storeStatus 0 and any other value each show a toast. Any other certificationStatus opens
    // AuthenticationNameActivity. For example, certificationStatus 1 with storeStatus 2 opens the
    // add-shop screen, and certificationStatus 0 goes to authentication whatever storeStatus
    // holds.
    if (baseActivity == null) {
      return null;
    }
    View view = View.inflate(baseActivity, R.layout.dialog_add_shop, null);
    AlertDialog dialog = new AlertDialog.Builder(baseActivity).create();

    try {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.setCancelable(false);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.show();
      dialog.setContentView(view);
      TextView tvDesc = view.findViewById(R.id.tv_desc);
      TextView tvCancel = view.findViewById(R.id.tv_cancel);
      TextView tvSure = view.findViewById(R.id.tv_sure);
      tvDesc.setText(desc);
      tvCancel.setOnClickListener(v -> {
        dialog.dismiss();
      });

      tvSure.setOnClickListener(v -> {
        dialog.dismiss();
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(baseActivity);
        if (userInfo.certificationStatus == 1) {
          if (userInfo.storeStatus == -1 || userInfo.storeStatus == 2) {
            Intent intent = new Intent(baseActivity, AddShopMsgActivity.class);
            intent.putExtra("user_phone", QdsUserHelper.getInstance().getUserInfo(baseActivity).phone);
            baseActivity.startActivity(intent);
          } else if (userInfo.storeStatus == 0) {
            baseActivity.showToast("入驻审核中，暂不能操作");
          } else {
            baseActivity.showToast("已入驻成功");
          }
        } else {
          Intent intent = new Intent(baseActivity, AuthenticationNameActivity.class);
          baseActivity.startActivity(intent);
        }
      });
    } catch (Exception e) {
      LogUitls.logE(TAG, "");
    }

    return dialog;
  }

  /**
   * Receives the tapped shop bean and its list position from showChangeShopDialog.
   */
  public interface OnItemClick {
    void onSelect(MyShopDataBean.DataBean.StoresBean storesBean, int position);
  }

  /**
   * Receives the tapped date bean from showChangeDateDialog.
   */
  public interface OnSelectResult {
    void onSelect(SelectDateBean bean);
  }

  /**
   * 通用提示框
   */
  public static class NormalDialog extends BaseDialog implements View.OnClickListener {
    /**
     * These view fields stay null until initView runs, so each setter below does nothing if called
     * before that.
     */
    private ImageView ivDialog;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Must be set before the user taps either button, because onClick calls it without a null
     * check.
     */
    private OnSelectSureOrCancel onSelectSureOrCancel;

    public NormalDialog(Context context) {
      super(context);
    }

    public NormalDialog(Context context, int theme) {
      super(context, theme);
    }

    @Override
    public int getContentViewResId() {
      return R.layout.dialog_normal;
    }

    @Override
    public void initView() {
      // mContentView is inherited from BaseDialog and must already hold the dialog_normal layout
      // for these lookups to find the views.
      ivDialog = mContentView.findViewById(R.id.iv_dialog);
      tvTitle = mContentView.findViewById(R.id.tv_title);
      tvDesc = mContentView.findViewById(R.id.tv_desc);
      tvCancel = mContentView.findViewById(R.id.tv_cancel);
      tvSure = mContentView.findViewById(R.id.tv_sure);
      tvSure.setOnClickListener(this);
      tvCancel.setOnClickListener(this);
    }

    /**
     * Sets the image as the view background, not its image source, and makes it visible. Each
     * setter returns this so calls can be chained.
     */
    public NormalDialog setDialogImage(int resId) {
      if (ivDialog != null) {
        ivDialog.setVisibility(View.VISIBLE);
        ivDialog.setBackgroundResource(resId);
      }
      return this;
    }

    public NormalDialog setDialogTitle(String title) {
      if (tvTitle != null) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
      }
      return this;
    }

    public NormalDialog setDialogDes(String des) {
      if (tvDesc != null) {
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(des);
      }
      return this;
    }

    /**
     * color is a color resource id, resolved through the context's resources before it is applied.
     */
    public NormalDialog setDialogSureColor(int color) {
      if (tvSure != null) {
        tvSure.setTextColor(context.getResources().getColor(color));
      }
      return this;
    }

    public NormalDialog setDialogSureText(String sure) {
      if (tvSure != null) {
        tvSure.setText(sure);
      }
      return this;
    }

    public void showNormalDialog() {
      show();
    }

    public NormalDialog setOnSelectSureOrCancel(OnSelectSureOrCancel onSelectSureOrCancel) {
      this.onSelectSureOrCancel = onSelectSureOrCancel;
      return this;
    }

    @Override
    public void onClick(View v) {
      // Cancel notifies and then dismisses. Sure only notifies and leaves the dialog open, so the
      // listener decides whether to dismiss it.
      switch (v.getId()) {
        case R.id.tv_cancel:
          onSelectSureOrCancel.onCancel();
          dismiss();
          break;
        case R.id.tv_sure:
          onSelectSureOrCancel.onSure();
          break;
        default:
          break;
      }
    }
  }
}
