/*
 * Shows image URLs from the launching intent as a swipeable full-screen pager, starting at a given
 * index, with a "current/total" counter in the title. onCreate sets the layout and binds views,
 * then runs initView to style the status bar, initData to read extras, build the adapter and set
 * the first title, and initEvent to keep the title in step with swipes. The adapter shares
 * mImageItems and builds one zoomable PhotoView per page. Tapping a photo or the back image closes
 * the screen.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ui.ImageBaseActivity;
import com.lzy.imagepicker.view.ViewPagerFixed;
import com.calnotec.basics.util.StatusBarUtil;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ================================================
 * 描    述：预览界面的viewpager
 * ================================================
 */
public class PreviewImageActivity extends ImageBaseActivity {

    @Bind(R.id.viewpager)
    ViewPagerFixed viewpager;
    @Bind(R.id.tv_title)
    TextView      tvTitle;
    @Bind(R.id.preview_back)
    ImageView     preViewback;
    protected View         content;
    /**
     * Holds the URLs from the "data" extra and is never null after initData; the adapter reads
     * this same list object.
     */
    protected ArrayList<String> mImageItems;


    protected ImagePageAdapter mAdapter;
    protected int              mCurrentPosition = 0;
    private Context mContext;
    /**
     * Read from the "typeIndex" extra; only the value 1 changes anything, by giving the title a
     * fixed prefix.
     */
    private int typeIndex=0;
    private String titleName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        // Binding has to come first because initData uses viewpager and tvTitle. mContext is set
        // here because the adapter hands it to Glide.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    /**
     * 设置状态栏样式
     */
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //设置白底黑字
        StatusBarUtil.setStatusBarColor(this, 0xFFFFFFFF);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容

        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    @OnClick(R.id.preview_back)
    public void backOnclick(){
        finish();
    }

    public void initData() {
        mImageItems = getIntent().getStringArrayListExtra("data");
        typeIndex=getIntent().getIntExtra("typeIndex",0);
        if (mImageItems == null) mImageItems = new ArrayList<>();
        mCurrentPosition = getIntent().getIntExtra("index", 0);
        mAdapter = new ImagePageAdapter(this, mImageItems);
        viewpager.setAdapter(mAdapter);
        // Passing false jumps to the start page without a scroll animation.
        viewpager.setCurrentItem(mCurrentPosition, false);
        //设置标题
        if(typeIndex==1){
            titleName="配套学校   ";
        }
        // For example, index 2 with five images shows "3/5". With no images the raw index is shown
        // instead, so index 0 gives "0/0".
        if(mImageItems.size()!=0){
            tvTitle.setText(titleName+(mCurrentPosition+1) + "/" + mImageItems.size());
        }else{
            tvTitle.setText(titleName+mCurrentPosition + "/" + mImageItems.size());
        }

    }

    public void initEvent() {

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageScrollStateChanged(int state) {
            }

            // position is 0-based, so 1 is added. The prefix chosen in initData is reused here.
            @Override public void onPageSelected(int position) {
                //当页面切换的时候，更新标题中的页码
                tvTitle.setText(titleName+ (position + 1) + "/" + mImageItems.size());

            }
        });
    }


    /**
     * 大图浏览适配器
     */
    class ImagePageAdapter extends PagerAdapter {

        /**
         * The constructor replaces this empty list with the caller's list, so images refers to
         * mImageItems itself.
         */
        private ArrayList<String>        images = new ArrayList<>();
        private Activity mActivity;

        public ImagePageAdapter(Activity activity, ArrayList<String> images) {
            this.mActivity = activity;
            this.images = images;
        }

        /**
         * Only the reference is swapped. The pager changes only after notifyDataSetChanged, and
         * then POSITION_NONE makes it rebuild every page.
         */
        public void setData(ArrayList<String> list) {
            images = list;
        }


        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView view = new PhotoView(mActivity);
            String imgMessage=images.get(position);
            Glide.with(mContext)                                    //配置上下文
                    .load(GlideUrlUtils.GlideUrlUtils(imgMessage))      //设置图片路径
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty,R.mipmap.width_empty,5))
                    .into(view);           //设置显示的ImageView
            /** onPhotoTap是专门设置监听 图片而设置，它不触碰到空白处*/
            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                 finish();
                }
            });
            // The view is added and also returned as the page key, since isViewFromObject compares
            // by identity and destroyItem removes this same object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks each existing page as stale on a data change, so all pages are
            // destroyed and built again.
            return POSITION_NONE;
        }


    }

}
