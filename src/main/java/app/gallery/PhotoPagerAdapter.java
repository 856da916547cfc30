/*
 * Supplies ViewPager pages, each a zoomable PhotoView that Glide fills with one item's image file.
 * The pager calls instantiateItem to create and add a page, destroyItem to remove it, and
 * isViewFromObject to match pages to keys. Returning POSITION_NONE makes every page rebuild after
 * notifyDataSetChanged, so replacing items takes effect on pages already shown.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;
import com.calnotec.loupan.hn.buildings.bean.ZSTBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @Description:   PhotoView多张图片适配器
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Public and mutable, so it can be swapped before notifyDataSetChanged. getCount reads it
     * directly, so it must not be null.
     */
    public List<ZSTBean> items;

    public PhotoPagerAdapter(Context context, List<ZSTBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // object is the PhotoView returned by instantiateItem, so it can be removed as a View.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //实例化ViewPager的条目
        PhotoView view = new PhotoView(context);
        // The guard skips the image load for a null or empty list, and the blank PhotoView is
        // still added and returned.
        if (items != null && !items.isEmpty()) {
            Glide.with(context).load(items.get(position).getImgfile()).into(view);
        }
        container.addView(view);
        // The page view doubles as its own key, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //返回POSITION_NONE，刷新时每个页面都会重新创建
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
