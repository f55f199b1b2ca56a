/*
 * Shows a swipeable image banner that moves forward by itself every three seconds and seems to
 * loop without end. loadData stores the item list, rebuilds one indicator image per item, attaches
 * a new adapter, jumps to a start page and starts cycling. The adapter reports Integer.MAX_VALUE
 * pages for two or more items and maps each page to an item by position modulo the item count. A
 * Handler message moves the pager forward one page and then posts itself again. The page-change
 * listener stops that loop when a drag starts, restarts it when scrolling goes idle, and updates
 * the indicators and optional title.
 */
package cn.telrator.qds.host.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;
import cn.telrator.qds.host.uitls.DensityUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限轮播的图片
 */
public class GalleryView extends RelativeLayout {
    /**
     * 指示器的形式
     */
    public static final boolean STYLE_RECT = true;
    /**
     * When mStyle is true, the indicators use rects and are centred; when it is false, they use
     * dots and are aligned to the end.
     */
    public static final boolean STYLE_DOT = false;

    private Context mContext;

    // 图片
    private List<BannerAndIconBean.DataBean.AdvListBean> mImageUrlList;
    private ArrayList<String> mTitleList;
    private ViewPager mViewPager;

    // 标题
    private TextView mTVTitle;

    // 指示器
    private LinearLayout mLinearLayout;
    // indicator的形式，长方形还是圆点
    private boolean mStyle = STYLE_RECT;
    /**
     * In both arrays, index 0 is the selected indicator drawable and index 1 is the unselected
     * one.
     */
    private int[] rects = new int[]{R.drawable.banner_selector, R.drawable.banner_unselector};
    private int[] dots = new int[]{R.drawable.dot_red_shape, R.drawable.dot_white_shape};

    private OnTouchingListener mOnTouchingListener;
    // 轮播控制
    private boolean isCycling;
    private int mCount;
    /**
     * Holds the last selected virtual page, not an item index, and keeps it across loadData calls
     * so a reload resumes there.
     */
    private int lastPosition;

    // 监听
    private OnImageClickListener mOnImageClickListener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public GalleryView(Context context) {
        super(context);
        initView(context);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setClickable(true);
        mContext = context;
        View.inflate(mContext, R.layout.layout_gallery, this);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mLinearLayout = (LinearLayout) findViewById(R.id.llShapes);
        mTVTitle = (TextView) findViewById(R.id.tv_title);
        mViewPager.addOnPageChangeListener(new ImageCyclePageChangeListener());
        mViewPager.setFocusable(false);
    }

    /**
     * 设置指示器的形式
     *
     * @param style 长方形或者圆点
     */
    public void setIndicatorStyle(boolean style) {
        // Only takes effect on the next loadData call, because gravity and drawables are applied
        // there.
        mStyle = style;
    }

    /**
     * 加载图片
     *
     * @param mImageUrlList url集合
     */
    public void loadData(List<BannerAndIconBean.DataBean.AdvListBean> mImageUrlList) {
        loadData(mImageUrlList, null);
    }

    /**
     * 加载图片和标题
     *
     * @param mImageUrlList url集合
     * @param mTitleList    title集合
     */
    public void loadData(List<BannerAndIconBean.DataBean.AdvListBean> mImageUrlList, ArrayList<String> mTitleList) {
        mLinearLayout.setGravity(mStyle ? Gravity.CENTER : Gravity.END);
        this.mImageUrlList = mImageUrlList;

        // The real item count drives the indicator row, the adapter count and whether cycling
        // runs; with one item or none, startImageCycle returns at once.
        this.mCount = mImageUrlList.size();
        if (mTitleList != null) {
            mTVTitle.setVisibility(VISIBLE);
            this.mTitleList = mTitleList;
            // The first title is shown at once, and onPageSelected later reads the list by item
            // index.
            mTVTitle.setText(this.mTitleList.get(0));
        }
        // 有多张图片才显示指示器
        if (mCount > 1) {
            if (lastPosition == 0) {
                // Starting far from page 0 lets the user swipe backwards too, and a multiple of
                // mCount maps to item 0: with 4 items, 40 % 4 = 0.
                lastPosition = mCount * 10;
            }
            // 清除所有的指示器
            mLinearLayout.removeAllViews();
            for (int i = 0; i < mCount; i++) {
                ImageView mImageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    mImageView.setImageResource(mStyle ? rects[0] : dots[0]);
                    params.setMargins(0, 0, 0, 0);
                } else {
                    mImageView.setImageResource(mStyle ? rects[1] : dots[1]);
                    // Every indicator after the first is spaced 7dp from the one before it.
                    params.setMargins(DensityUtil.dip2px(mContext,7),
                            0, 0, 0);
                }
                mImageView.setLayoutParams(params);
                mLinearLayout.addView(mImageView);
            }
        }
        // A new adapter is set on each load so the pager asks for the new getCount.
        mViewPager.setAdapter(new ImageCycleAdapter());
        mViewPager.setCurrentItem(lastPosition);
        // If a message chain is already pending, it keeps running rather than being doubled.
        if (!isCycling) {
            startImageCycle();
        }
    }

    // 图片轮播
    public void startImageCycle() {
        if (mCount <= 1) {
            return;
        }
        // A second call would start another self-posting chain, and the pages would then advance
        // twice per interval.
        if (isCycling) {
            return;
        }
        isCycling = true;
        // The handler ignores the message code; only the 3000 ms delay matters.
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    public void stopImageCycle() {
        if (mCount <= 1) {
            return;
        }
        isCycling = false;
        // A null token removes every pending message, which ends the self-reposting chain.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created without an explicit Looper, the Handler delivers messages on the thread that
     * constructs this view.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mViewPager != null) {
                // Each tick moves forward one virtual page and schedules the next tick. Returning
                // false lets the Handler run its own handleMessage, which this plain Handler does
                // not override.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
            return false;
        }
    });

    /**
     * ViewPager PageChangeListener
     */
    private class ImageCyclePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
                // 开始滚动
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Stopping on drag keeps the timer from moving the page under the finger; the
                    // idle case restarts it with a full 3 second delay.
                    if (isCycling) {
                        stopImageCycle();
                    }
                    break;
                // 结束滚动
                case ViewPager.SCROLL_STATE_IDLE:
                    if (!isCycling) {
                        startImageCycle();
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the virtual page to an indicator, for example page 42 with 4 items gives
            // indicator 2. The first indicator and the previous one are reset to unselected before
            // the new one is highlighted.
            int newPosition = position % mCount;
            ((ImageView) mLinearLayout.getChildAt(0)).setImageResource(mStyle ? rects[1] : dots[1]);
            ((ImageView) mLinearLayout.getChildAt(lastPosition % mCount)).setImageResource(mStyle ? rects[1] : dots[1]);
            ImageView currentDot = (ImageView) mLinearLayout.getChildAt(newPosition);
            currentDot.setImageResource(mStyle ? rects[0] : dots[0]);
            // Stored as a virtual page so that both the next selection and the next loadData can
            // use it.
            lastPosition = position;
            if (mTitleList != null) {
                mTVTitle.setText(mTitleList.get(newPosition));
            }
        }
    }

    /**
     * 填充ViewPager的页面适配器
     */
    private class ImageCycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Having Integer.MAX_VALUE pages makes scrolling effectively endless; every page maps
            // back to item position % mCount.
            return mCount > 1 ? Integer.MAX_VALUE : mCount;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pager removes pages it no longer keeps, so only a few ImageViews exist at any
            // time.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 赋值 View
            ImageView mImageView = new ImageView(getContext());
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The local banner icon shows until Glide delivers the image. Skipping the memory
            // cache means each re-created page loads again from disk or network.
            mImageView.setImageResource(R.mipmap.app_home_banner_icon);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CornerTransform transformation = new CornerTransform(mContext, DensityUtil.dip2px(mContext, 5));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(getContext())
                    .load(mImageUrlList.get(position % mCount).getImgUrl())
                    .fitCenter()
                    .skipMemoryCache(true)
                    .transform(transformation)
                    // 加载中显示
                    .placeholder(R.mipmap.app_home_banner_icon)
                    .into(mImageView);
            // 设置图片点击监听
            mImageView.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    // The listener receives the item index, not the virtual page.
                    mOnImageClickListener.onImageClick(position % mCount);
                }
            });
            container.addView(mImageView);
            return mImageView;
        }
    }

    public interface OnTouchingListener {
        void onInTouch();

        void onOutTouch();
    }

    public void setOnTouchingListener(OnTouchingListener listener) {
        mOnTouchingListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down, up and cancel are reported; move and other actions are ignored. The listener
        // fires before the children see the event.
        if (mOnTouchingListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mOnTouchingListener.onInTouch();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mOnTouchingListener.onOutTouch();
                    break;
            }
        }
        // The event is always passed on, so pager swipes and image clicks keep working.
        return super.dispatchTouchEvent(ev);
    }
}
