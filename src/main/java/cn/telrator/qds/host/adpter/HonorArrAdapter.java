/*
 * Shows an honour-roll ranking with a rank number, store name and shortened ratio for each row.
 * Ranks 1 to 3 get a medal image behind white text. Every row is first reset to no background and
 * black text, so a reused row drops any earlier medal.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.home.HonorListBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;

public class HonorArrAdapter extends BaseRecyclerViewAdapter<HonorListBean.DataBean.HonorRollBean> {
    private TextView tvSelfRanking, tvSelfCompanyName, tvSelfScore;
    private String formatText;

    public HonorArrAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, HonorListBean.DataBean.HonorRollBean item, int position) {
        tvSelfRanking = holder.getView(R.id.tv_self_ranking);
        tvSelfCompanyName = holder.getView(R.id.tv_self_company_name);
        tvSelfScore = holder.getView(R.id.tv_self_score);
        // Reset before the rank checks, so a view that last showed rank 1, 2 or 3 loses its medal
        // when bound to a lower rank.
        tvSelfRanking.setBackgroundResource(0);
        tvSelfRanking.setTextColor(context.getResources().getColor(R.color.color000000));
        tvSelfRanking.setText(String.valueOf(item.getIndex()));
        // String.valueOf turns a null store name into the text "null" rather than failing.
        tvSelfCompanyName.setText(String.valueOf(item.getStoreName()));
        tvSelfScore.setText(fromatData(item.getRatio()));
        if (item.getIndex() == 1) {
            tvSelfRanking.setBackgroundResource(R.mipmap.honor_1);
            tvSelfRanking.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
        } else if (item.getIndex() == 2) {
            tvSelfRanking.setBackgroundResource(R.mipmap.honor_2);
            tvSelfRanking.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
        } else if (item.getIndex() == 3) {
            tvSelfRanking.setBackgroundResource(R.mipmap.honor_3);
            tvSelfRanking.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
        }
    }

    /**
     * Keeps the first three characters of the double's string form, cutting rather than rounding:
     * 0.876 becomes "0.8", 12.5 becomes "12." and 5.0 stays "5.0". Larger values lose digits, so
     * 1234.0 becomes "123".
     */
    private String fromatData(double temp) {
        // Stored in a field but used only within this call.
        formatText = String.valueOf(temp);
        if (formatText.length() > 3) {
            formatText = formatText.substring(0, 3);
        }
        return formatText;
    }

}
