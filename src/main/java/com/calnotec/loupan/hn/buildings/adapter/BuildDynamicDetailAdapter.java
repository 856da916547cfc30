/*
 * Binds article rows with title, yyyy-MM-dd publish date, hit count with a red or white thumb
 * icon, and the first picture. The layout's default image is saved in a view tag at first bind.
 * Rows without pictures restore it after Glide has replaced it for an earlier item. The count view
 * is registered as a child click target, so taps on it reach the adapter's child click listener.
 */
package com.calnotec.loupan.hn.buildings.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;

import app.util.DensityUtils;
import com.bumptech.glide.Glide;
import app.toast.TextViewUtils;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

public class BuildDynamicDetailAdapter extends BaseAdapter<ArticleBean> {

    /**
     * The caller supplies the layout, which must contain views with the ids name, date, num and
     * img.
     */
    public BuildDynamicDetailAdapter(int layoutResId, @Nullable List<ArticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean item) {
        TextViewUtils.setTextOrDefault(helper.getView(R.id.name), item.getTitle());
        String time = DateUtils.formatDateAs(new Date(item.getPublishDate()), "yyyy-MM-dd");
        //动态时间
        TextViewUtils.setTextOrDefault(helper.getView(R.id.date), time);
        //点赞数
        TextViewUtils.setTextOrDefault(helper.getView(R.id.num), String.valueOf(item.getHitNum()));
        ImageView imageView = helper.getView(R.id.img);
        // The layout's own image is kept on the view at its first bind so it can be restored later.
        Drawable[] defaultImg = (Drawable[]) imageView.getTag(R.id.img);
        if (defaultImg == null) {
            // Wrapped in an array so that even a null layout drawable is stored and the tag does
            // not read as missing on later binds.
            defaultImg = new Drawable[]{imageView.getDrawable()};
            imageView.setTag(R.id.img, defaultImg);
        }
        //若图集不为空，则才进行图片的赋值，否则使用默认图片
        if (item.getPictures() != null && item.getPictures().size() > 0) {
            Glide.with(mContext)
                    .load(item.getPictures().get(0).getBig())
                    .into(imageView);
        } else {
            // Cancels any pending load first; otherwise a request started for an earlier item
            // could finish later and overwrite the restored default.
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(defaultImg[0]);
        }
        //是否点赞
        int resId = item.getAlreadyHit() ? R.mipmap.icon_good_red : R.mipmap.icon_good_white;
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), resId, null);
        TextView textView = helper.getView(R.id.num);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(5.0F));
        // The icon sits left of the count text with 5dp of padding between them.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        helper.addOnClickListener(R.id.num);
    }
}
