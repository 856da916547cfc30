package com.calnotec.loupan.hn.common.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.toast.TextViewUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.PicturesBean;

import f.c_2;

import java.util.List;

import imageoptions.CircleCropOptions;

public class ArticleListAdapter extends BaseAdapter<ArticleBean> {


    public ArticleListAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.common_adapter_article, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ArticleBean bean) {

        if (bean == null) {
            return;
        }

        TextViewUtils.setTextOrDefault(helper.getView(R.id.title), bean.getTitle());
        if (bean.getPublisher() == null) {
            return;
        }

        TextViewUtils.setTextOrDefault(helper.getView(R.id.name), bean.getPublisher().getNickName());
        c_2.t(mContext).j().y0((bean.getPublisher()).getPhoto()).c0(false)
                .h().T(R.mipmap.icon_avatar).g(CircleCropOptions.DEFAULT).t0((ImageView) helper.getView(R.id.header));


        List<PicturesBean> pictures = bean.getPictures();
        if (pictures == null || pictures.isEmpty()) {
            return;
        }


        c_2.t(mContext).s(pictures.get(0).getBig())
                .t0((ImageView) helper.getView(R.id.img));
    }
}
