package com.calnotec.loupan.hn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.QuestionEntity;

import java.util.List;

/**
 * Numbers questions by row position, starting from the count. The shown number follows position,
 * not bind order.
 */
public class QuestionsAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    private int count = 1;

    public QuestionsAdapter(@Nullable List<QuestionEntity> data) {
        super(R.layout.questions_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        helper.setText(R.id.tv_question, item.getWtbt());
        helper.setText(R.id.tv_count, String.valueOf(count + helper.getLayoutPosition()));
    }

    public int getCount() {
        return count;
    }

    /**
     * Sets the number the first row will show.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
