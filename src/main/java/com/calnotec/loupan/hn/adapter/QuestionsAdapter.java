package com.calnotec.loupan.hn.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.QuestionEntity;

import java.util.List;

/**
 * Numbers questions with a counter that advances on every bind. The shown number follows bind
 * order, not position.
 */
public class QuestionsAdapter extends BaseQuickAdapter<QuestionEntity, BaseViewHolder> {

    private int count = 1;

    public QuestionsAdapter(@Nullable List<QuestionEntity> data) {
        super(R.layout.questions_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity item) {
        helper.setText(R.id.tv_question, item.getWtbt());
        helper.setText(R.id.tv_count, String.valueOf(count++));
    }

    public int getCount() {
        return count;
    }

    /**
     * Sets the number the next bound row will show.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
