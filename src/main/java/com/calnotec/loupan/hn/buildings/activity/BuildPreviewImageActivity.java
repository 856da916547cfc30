/*
 * Shows a list of images full screen in a ViewPager. The toolbar title gives the current image's
 * catalog and its position among the images of that catalog. Injection fills images and
 * startIndex, initPager builds the pager and the first title, and a page listener recomputes
 * catalog and the title on each page change. finishWithResult returns the last catalog as
 * typeName, whether the user leaves with the toolbar back button or the system back key.
 */
package com.calnotec.loupan.hn.buildings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.buildings.databinding.PreviewImageActivityBinding;
import app.format.ZstUtils;
import app.gallery.PhotoPagerAdapter;
import router.ArouterInjector;

import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.common.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页面
 * <p>
 * 全屏展示图片列表，支持滑动切换和按分类分组。
 * 使用 ViewPager 实现图片滑动切换，Toolbar 显示当前分类名称及序号（如 "分类    1/5"）。
 * 支持从上一页面传入图片列表和起始索引，返回时回传当前选中的分类名称。
 */
public class BuildPreviewImageActivity extends BaseActivity<PreviewImageActivityBinding> {

    /** 图片总列表（Serializable） */
    public Serializable images;
    /** 起始显示位置 */
    public int startIndex;
    /** 当前选中的分类名称 */
    public String catalog;

    /**
     * {@inheritDoc}
     */
    @Override
    public PreviewImageActivityBinding createBinding() {
        return PreviewImageActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * {@inheritDoc}
     * <p>
     * 页面创建时初始化参数注入和 Toolbar 返回按钮，
     * 然后初始化 ViewPager 图片预览列表。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 参数注入，将跳转时传入的 images 和 startIndex 注入到对应字段
        ArouterInjector.getInstance().inject(context);
        // 设置 Toolbar 返回按钮点击事件 → 回传选中分类名称并关闭页面
        binding.toolbar.setLeftImageButtonClick(this::onBackClick);
        // 初始化 ViewPager 图片预览列表
        initPager();
    }

    /**
     * 初始化图片预览 ViewPager
     * <p>
     * 根据起始索引确定当前分类名称，设置 Toolbar 标题为 "分类名称    序号/总数" 格式。
     * 监听 ViewPager 页面滑动事件，切换页面时同步更新分类名称和序号。
     */
    public final void initPager() {
        // With no images, or an empty list, no adapter is set and catalog stays null, so typeName
        // comes back null.
        if (images == null) {
            return;
        }
        // This is an unchecked cast, so the extra must really be a list of ZSTBean, and startIndex
        // must be a valid index because get is called without a guard.
        List<ZSTBean> imageList = (List<ZSTBean>) images;
        if (imageList.isEmpty()) {
            return;
        }
        // 获取起始位置图片所属的分类名称
        catalog = imageList.get(startIndex).getCatalog();
        // 创建图片预览适配器并设置到 ViewPager
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(context, imageList);
        binding.viewPager.setAdapter(adapter);
        // 设置起始显示位置（false 表示不启用平滑滚动）
        binding.viewPager.setCurrentItem(startIndex, false);
        // 过滤出与起始图片同分类的图片列表，用于计算当前位置序号
        List<ZSTBean> filteredList = filterByCatalog(imageList, catalog);
        // Example: ten images, four of them in 户型图, with the start image second among those four,
        // gives 户型图    2/4.
        if (filteredList.size() != 0) {
            // 计算当前图片在分类过滤列表中的序号（从 1 开始）
            int currentIndex = ZstUtils.indexOfByImgFile(filteredList, imageList.get(startIndex));
            // 格式：分类名称    序号/总数（四个空格分隔名称和序号）
            String title = catalog + "    " + (currentIndex + 1) + "/" + filteredList.size();
            // 若标题去掉空白和分隔符后为空则置空，避免显示仅有分隔符的标题
            binding.toolbar.setTitleContent(TextUtils.isEmpty(title.trim().replaceAll("/", "")) ? "" : title);
        }
        // 监听页面滑动事件，切换图片时更新分类名称和序号
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // This recomputes catalog, the value finishWithResult returns, so the result reflects
            // the last page selected.
            @Override
            public void onPageSelected(int position) {
                // 更新当前选中的分类名称
                catalog = imageList.get(position).getCatalog();
                // 重新获取过滤后的列表以计算最新序号
                List<ZSTBean> pageList = filterByCatalog(imageList, catalog);
                // 计算新位置在过滤列表中的序号
                int currentIndex = ZstUtils.indexOfByImgFile(pageList, imageList.get(position));
                // 重新构建标题：分类名称    新序号/新总数
                String title = catalog + "    " + (currentIndex + 1) + "/" + pageList.size();
                // 更新 Toolbar 标题，空值时置空避免显示多余分隔符
                binding.toolbar.setTitleContent(TextUtils.isEmpty(title.trim().replaceAll("/", "")) ? "" : title);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 不需要处理滚动过程中的偏移量
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 不需要处理滑动状态变化
            }
        });
    }

    /**
     * Toolbar 左侧返回按钮点击事件
     *
     * @param v 发起调用的视图
     */
    private void onBackClick(View v) {
        finishWithResult();
    }

    /**
     * 回传选中的分类名称并关闭页面
     * <p>
     * 将当前选中的分类名称通过 Intent 的 "typeName" 字段回传给上一页面。
     */
    public final void finishWithResult() {
        // Only typeName is returned, and RESULT_OK is set even when catalog is null.
        Intent intent = new Intent();
        intent.putExtra("typeName", catalog);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 过滤出与指定分类匹配的图片列表
     * <p>
     * 用于计算当前位置在同分类图片中的序号。
     *
     * @param list     原始图片列表
     * @param catalog  需要过滤的分类名称
     * @return 过滤后的同分类图片列表
     */
    public final List<ZSTBean> filterByCatalog(List<ZSTBean> list, String catalog) {
        List<ZSTBean> resultList = new ArrayList<>();
        for (ZSTBean bean : list) {
            // equals is called on catalog, so catalog must not be null; the source order is kept.
            if (catalog.equals(bean.getCatalog())) {
                resultList.add(bean);
            }
        }
        return resultList;
    }

    /**
     * 返回键处理
     * <p>
     * 系统返回键按下时，回传选中分类名称并关闭页面。
     */
    @Override
    public void onBackPressed() {
        // The result is set before super, so it is in place when the activity finishes.
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * 页面销毁时移除 ViewPager 的页面切换监听器
     */
    @Override
    public void onDestroy() {
        // Removes the listener, which holds the image list and the activity, before teardown.
        binding.viewPager.clearOnPageChangeListeners();
        super.onDestroy();
    }

}
