/*
 * Shows a grouped list of images as a swipeable pager and, when the back image or back key is
 * used, returns which group the last viewed image belongs to. initData takes one page per
 * ZstListEntity from the "listTotal" extra, plus a start index. The title shows the item's group
 * name and its 1-based place in that group: typeData gathers items with an equal getTitleName, and
 * getmCurrentPosition finds the item among them by getBh. typeIndex follows the selected page. On
 * exit, getTitleNameIndex turns its group name into a code that is returned as the "typeIndex"
 * result extra.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.calnotec.loupan.hn.modle.entity.ZstListEntity;
import com.calnotec.loupan.hn.util.GlideUrlUtils;
import com.calnotec.loupan.hn.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * ================================================
 * 描    述：预览界面的viewpager
 * ================================================
 */
public class PreviewImageJPDetailActivity extends ImageBaseActivity {

    @Bind(R.id.viewpager)
    ViewPagerFixed viewpager;
    @Bind(R.id.tv_title)
    TextView      tvTitle;
    @Bind(R.id.preview_back)
    ImageView     preViewback;
    protected View         content;
    protected ArrayList<String> mImageItems;
    /**
     * Holds every item across all groups in pager order; each page position indexes straight into
     * it, and it is never null after initData.
     */
    private ArrayList<ZstListEntity> listTotal;


    protected ImagePageAdapter mAdapter;
    protected int              mCurrentPosition = 0;
    private Context mContext;
    /**
     * This is the pager position of the current item, not a group code. It starts at the "index"
     * extra and changes on each page selection.
     */
    private int typeIndex;
    private String titleName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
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
        // Gives the same result as the back-key path: the current item's group name mapped to 0–3,
        // or -1 for any other name, under "typeIndex".
        Intent intent=new Intent();
        intent.putExtra("typeIndex",getTitleNameIndex(getTitleName(typeIndex).getTitleName()));
        setResult(RESULT_OK,intent);
        finish();
    }

    public void initData() {
        mImageItems = getIntent().getStringArrayListExtra("data");
        titleName=getIntent().getStringExtra("titleName");
        // The pages come from this list rather than from the "data" strings; mImageItems only
        // decides which title branch below runs.
        ArrayList<ZstListEntity> listExtra=getIntent().getParcelableArrayListExtra("listTotal");
        if (mImageItems == null) mImageItems = new ArrayList<>();
        if (listExtra != null) {
            listTotal = listExtra;
        } else {
            listTotal = new ArrayList<>();
        }
        mCurrentPosition=getIntent().getIntExtra("index", 0);
        typeIndex=mCurrentPosition;
        mAdapter = new ImagePageAdapter(this, listTotal);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(mCurrentPosition, false);
        //设置标题
        if(mImageItems.size()!=0){
            // Example, with distinct getBh values: titles A,A,B,B,B and start index 3 give group B
            // with three items, of which item 3 sits at place 1, so the title reads "B    2/3".
            tvTitle.setText(getTitleName(mCurrentPosition).getTitleName()+"    "+(getmCurrentPosition(typeData(getTitleName(mCurrentPosition)),getTitleName(mCurrentPosition))+1) + "/" + typeData(getTitleName(mCurrentPosition)).size());
        }else{
            // With an empty "data" list, the group position is also shown 1-based.
            tvTitle.setText(getTitleName(mCurrentPosition).getTitleName()+"    "+(getmCurrentPosition(typeData(getTitleName(mCurrentPosition)),getTitleName(mCurrentPosition))+1) + "/" + typeData(getTitleName(mCurrentPosition)).size());
        }

    }

    public void initEvent() {

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageScrollStateChanged(int state) {
            }

            @Override public void onPageSelected(int position) {
                //当页面切换的时候，更新标题并记录当前位置
                tvTitle.setText(getTitleName(position).getTitleName()+"    "+(getmCurrentPosition(typeData(getTitleName(position)),getTitleName(position))+1) + "/" + typeData(getTitleName(position)).size());
                // This is stored after each swipe so that both back paths report the group of the
                // page now showing.
                typeIndex=position;
            }
        });

    }


    /**
     * 大图浏览适配器
     */
    class ImagePageAdapter extends PagerAdapter {

        /**
         * The constructor stores the caller's listTotal reference, so the adapter and the activity
         * see the same items.
         */
        private ArrayList<ZstListEntity>        images = new ArrayList<>();
        private Activity mActivity;

        public ImagePageAdapter(Activity activity, ArrayList<ZstListEntity> images) {
            this.mActivity = activity;
            this.images = images;
        }

        /**
         * Only the list is replaced. notifyDataSetChanged must follow, and POSITION_NONE then
         * rebuilds every page.
         */
        public void setData(ArrayList<ZstListEntity> list) {
            images = list;
        }


        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView view = new PhotoView(mActivity);
            ZstListEntity zstListEntity=images.get(position);
            // Each page shows only the entity's getImg string, which Glide loads through
            // GlideUrlUtils.
            String imgMessage=zstListEntity.getImg();
            Glide.with(mContext)                                    //配置上下文
                    .load(GlideUrlUtils.GlideUrlUtils(imgMessage))      //设置图片路径
                    .apply(ToolUtils.applyRequestOptions(R.mipmap.width_empty,R.mipmap.width_empty,5))
                    .into(view);           //设置显示的ImageView
            /** onPhotoTap是专门设置监听 图片而设置，它不触碰到空白处*/
            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // This finishes without calling setResult here, so this path adds no
                    // "typeIndex" extra.
                    finish();
                }
            });
            // Adding the view and returning it as the key lets isViewFromObject match it by
            // identity and destroyItem remove it.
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
            // Every page is reported stale on a data change, so all are rebuilt.
            return POSITION_NONE;
        }


    }

    /**
     * 获取对应位置的图片实体，没有则返回null
     */
    private ZstListEntity getTitleName(int index){
        // The loop returns listTotal.get(index) exactly when 0 <= index < size. Any other index,
        // or an empty list, gives null.
        if(listTotal!=null&&listTotal.size()>0){
            for (int i = 0; i <listTotal.size() ; i++) {
                if(index==i){
                    return listTotal.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 筛选出与给定图片同一title的所有图片
     */
    private List<ZstListEntity> typeData(ZstListEntity zstListEntity){
        // Example: for an item titled B in A,B,A,B the result is both B items in listTotal order,
        // including the given item itself.
        List<ZstListEntity> typeLsiTemp=new ArrayList<>();
        if(listTotal!=null&&listTotal.size()>0){
            for (int i = 0; i <listTotal.size() ; i++) {
                if(zstListEntity.getTitleName().equals(listTotal.get(i).getTitleName())){
                    typeLsiTemp.add(listTotal.get(i));
                }
            }
        }
        return typeLsiTemp;
    }

    /**
     * 当前的点击的item在对应title的位置
     */
    private int getmCurrentPosition(List<ZstListEntity> typeListTemp,ZstListEntity zstListEntity){
        // The first item with an equal getBh wins. An empty list or no match returns 0, the same
        // as a match at the first place.
        if(typeListTemp!=null&&typeListTemp.size()>0){
            for (int i = 0; i <typeListTemp.size() ; i++) {
                if(zstListEntity.getBh().equals(typeListTemp.get(i).getBh())){
                    return i;
                }
            }
        }
        return 0;
    }

    private int getTitleNameIndex(String typeTitleName){
        // The comparison uses equals, so the text must match exactly. Four names map to 1, 2, 3
        // and 0, and anything else maps to -1.
        if(typeTitleName.equals("效果图")){
            return 1;
        }else if(typeTitleName.equals("样板图")){
            return 2;
        }else if(typeTitleName.equals("配套图")){
            return 3;
        }else if(typeTitleName.equals("展示图")){
            return 0;
        }else{
            return -1;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same extra as the back image. For example, typeIndex 4 whose
        // item has the second listed name yields 2.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            intent.putExtra("typeIndex",getTitleNameIndex(getTitleName(typeIndex).getTitleName()));
            setResult(RESULT_OK,intent);
            // Returning true consumes the back key; other keys reach the superclass handler.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
