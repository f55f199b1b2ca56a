/*
 * Shows one of three child fragments inside the frame layout, chosen from the roles text in the
 * stored user info. The list built in onCreateView holds the children in the same order as the
 * indices getCurRole returns, and mCurSelect records which index is on screen. On each resume, and
 * each time the fragment becomes visible to the user, the role is read again. The child is
 * replaced only when the new index differs from the one shown.
 */
package cn.telrator.qds.host.ui.my.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsFragment;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;

import java.util.ArrayList;

public class MyFragment extends BaseQdsFragment {
    @BindView(R.id.fm_lay)
    FrameLayout fmLay;
    Unbinder unbinder;

    private FragmentTransaction ft;
    private ArrayList<BaseQdsFragment> mFragments = new ArrayList<>();
    /**
     * Index of the child now shown; -1 means none yet, so the first switchFragment call always
     * commits.
     */
    private int mCurSelect = -1;

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initFData();
        return view;
    }

    private void initFData() {
        // Reset to -1 so the next switchFragment commits even if the role matches the index shown
        // before.
        mCurSelect = -1;
        mFragments.clear();
        mFragments.add(new MyFragmentShop());
        mFragments.add(new MyFragmentStaff());
        mFragments.add(new MyFragmentNormal());
    }

    private int getCurRole() {
        if(getContext()!=null){
            String roles=""+ QdsUserHelper.getInstance().getUserInfo(getContext()).roles;
            // Owner is checked before employee, so roles text that holds both gives 0. A null
            // roles field becomes the text "null" and gives 2.
            if (roles.contains("MERCHANT_STORE_OWNER")) {
                //老板
                return 0;
            } else if (roles.contains("MERCHANT_EMPLOYEE")) {
                //员工
                return 1;
            } else {
                //普通
                return 2;
            }
        }else{
            return 2;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { //对用户可见
            switchFragment(getCurRole());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        switchFragment(getCurRole());
    }

    private void switchFragment(int position) {
        if (mCurSelect != position) {
            ft = getChildFragmentManager().beginTransaction();
            // position has to be 0 to 2 to index mFragments, which matches the only values
            // getCurRole returns.
            BaseQdsFragment baseQdsFragment = mFragments.get(position);
            ft.replace(R.id.fm_lay, baseQdsFragment).commit();
            mCurSelect = position;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_my;
    }
}
