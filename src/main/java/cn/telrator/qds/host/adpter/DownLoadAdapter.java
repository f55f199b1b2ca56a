/*
 * Lists downloaded files with a thumbnail, file name, order number and download time, and passes
 * taps on the search icon to the base adapter's listener. The thumbnail is first loaded from the
 * file's URL. When the decoded URL ends in a known extension, a fixed type icon is then loaded
 * into the same image view through GlideUtils. An unknown extension keeps only the URL request.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.home.DownLoadBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.uitls.DateUtils;
import cn.telrator.qds.host.uitls.GlideUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DownLoadAdapter extends BaseRecyclerViewAdapter<DownLoadBean.DataBean> {
    private ImageView ivSearch, ivDownLoadIcon;
    private TextView tvProofSingle, tvOrderNumber, tvTime;
    /**
     * Kept here as well as passed to super; bindData uses this copy for image loads.
     */
    private final Context context;

    public DownLoadAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, DownLoadBean.DataBean item, int position) {
        ivSearch = holder.getView(R.id.iv_search);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(ivSearch, position);
            }
        });
        ivDownLoadIcon = holder.getView(R.id.iv_down_load_icon);
        tvProofSingle = holder.getView(R.id.tv_proof_single);
        tvOrderNumber = holder.getView(R.id.tv_order_number);
        tvTime = holder.getView(R.id.tv_time);
        GlideUtils.LoadImage(context, item.getFileUrl(), ivDownLoadIcon);
        tvProofSingle.setText(item.getFileName());
        // Prefixes the business number with a fixed Chinese label meaning order number.
        tvOrderNumber.setText("订单号：" + item.getBusinessNo());
        tvTime.setText(DateUtils.timeStampToDate(item.getDownloadTimeStamp()));
        try {
            // Decoded first so percent-escaped names are compared by their real ending; "a%2Epdf"
            // decodes to "a.pdf" and gets the PDF icon. The checks are case-sensitive, so
            // "photo.JPG" matches none of them and keeps the URL-loaded image.
            String url = URLDecoder.decode(item.getFileUrl(), "UTF-8");
            // jpeg is checked on its own because "jpeg" does not end with "jpg".
            if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("gif") || url.endsWith("jpeg")) {
                GlideUtils.LoadImage(context, R.mipmap.img_jpgpng, ivDownLoadIcon);
            } else if (url.endsWith("doc")) {
                GlideUtils.LoadImage(context, R.mipmap.img_doc, ivDownLoadIcon);
            } else if (url.endsWith("pdf")) {
                GlideUtils.LoadImage(context, R.mipmap.img_pdf, ivDownLoadIcon);
            } else if (url.endsWith("mp3")) {
                GlideUtils.LoadImage(context, R.mipmap.img_mp3, ivDownLoadIcon);
            } else if (url.endsWith("mp4")) {
                GlideUtils.LoadImage(context, R.mipmap.img_mp4, ivDownLoadIcon);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }
}
