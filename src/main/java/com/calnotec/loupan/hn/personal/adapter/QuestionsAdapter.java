/*
 * Lists article titles as numbered questions, using a layout id supplied by the caller.
 */
package com.calnotec.loupan.hn.personal.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.adapter.BaseAdapter;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.personal.R;

public class QuestionsAdapter extends BaseAdapter<ArticleBean> {


    public QuestionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_question, item.getTitle());
        // Numbers start at one from the row's layout position, not from any article field. For
        // example, the first row shows "1" and the fifth shows "5".
        helper.setText(R.id.tv_count, String.valueOf(helper.getLayoutPosition() + 1));
    }
}
