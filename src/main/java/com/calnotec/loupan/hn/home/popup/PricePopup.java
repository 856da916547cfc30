/*
 * Price filter popup with a category column, a column of checkable sub-items for the chosen
 * category, and a minimum/maximum price range. The two EditTexts keep minPrice and maxPrice in
 * step with their text, with 0 meaning empty. On submit the range is validated, then priceListener
 * gets the range and category, the working elements are copied into the caller's list, and
 * ConfirmListener runs.
 */
package com.calnotec.loupan.hn.home.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.adapter.BuildMultiCheckAdapter;
import com.calnotec.loupan.hn.home.adapter.BuildTextAdapter;
import com.calnotec.loupan.hn.home.bean.ConditionTabTwoItem;

import app.util.JsonRequestUtils;
import app.util.ToastUtils;

import java.util.Collections;
import java.util.List;

public class PricePopup extends BaseTabPopup {
    public EditText etStart;
    public EditText etEnd;
    public List<ConditionTabTwoItem> items;
    public BuildTextAdapter firstAdapter;
    public BuildMultiCheckAdapter subAdapter;
    public PriceListener priceListener;
    /**
     * 0 stands for no value entered; both fields are set from afterTextChanged and return to 0
     * when cancel empties the inputs.
     */
    public long minPrice = 0L, maxPrice = 0L;

    public PricePopup(Context context) {
        super(context);
        setContentView(R.layout.home_popup_price);
        setBackgroundColor(0);
    }

    /**
     * Must be called before any click, because the handlers and onCancel use etStart, etEnd and
     * both adapters, which are assigned only here. A null list returns after wiring the root tap.
     */
    public void bind(List<ConditionTabTwoItem> items) {
        getContentView().findViewById(R.id.rootView).setOnClickListener(this::onRootClick);
        if (items == null) {
            return;
        }
        this.items = JsonRequestUtils.deepCopy(items);
        RecyclerView rv1 = getContentView().findViewById(R.id.rv_first);
        RecyclerView rv2 = getContentView().findViewById(R.id.rv_second);
        etStart = getContentView().findViewById(R.id.et_low_price);
        etEnd = getContentView().findViewById(R.id.et_high_price);
        firstAdapter = new BuildTextAdapter();
        subAdapter = new BuildMultiCheckAdapter();
        rv1.setAdapter(firstAdapter);
        firstAdapter.setNewData(items);
        firstAdapter.setOnItemClickListener(this::onFirstItemClick);
        rv2.setAdapter(subAdapter);
        subAdapter.setOnItemClickListener(this::onSubItemClick);
        if (!items.isEmpty()) {
            // The second column opens on category 0's sub-items, taken from the working copy.
            subAdapter.setNewData(this.items.get(0).getShowArray());
        }
        etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is parsed as a whole number, and clearing the field sets minPrice back
                // to 0, which onSubmit treats as unset; the upper-bound watcher below follows the
                // same rule.
                if (s.length() > 0) {
                    minPrice = Long.parseLong(s.toString());
                } else {
                    minPrice = 0L;
                }
            }
        });
        etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    maxPrice = Long.parseLong(s.toString());
                } else {
                    maxPrice = 0L;
                }
            }
        });
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel(items, v));
        getContentView().findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit(items, v));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void onFirstItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Switching category swaps in that category's sub-items from the working copy and relabels
        // the inputs as total or unit price.
        subAdapter.setNewData(items.get(position).getShowArray());
        updateHints(position);
        firstAdapter.setSelectedPosition(position);
        firstAdapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void onSubItemClick(BaseQuickAdapter adapter, View view, int position) {
        subAdapter.getData().get(position).setType(!subAdapter.getData().get(position).isType());
    }

    private void onCancel(List<ConditionTabTwoItem> items, View view) {
        clearTypes(items);
        clearTypes(this.items);
        firstAdapter.notifyItemRangeChanged(0, firstAdapter.getItemCount());
        subAdapter.notifyItemRangeChanged(0, subAdapter.getItemCount());
        // Emptying the fields fires the watchers, which set minPrice and maxPrice back to 0.
        etStart.setText("");
        etEnd.setText("");
    }

    private void onSubmit(List<ConditionTabTwoItem> items, View view) {
        // A one-sided range is rejected: min 0 with max 500 asks for a minimum, and min 300 with
        // max 0 asks for a maximum. Both at 0 passes all three checks, meaning no price limit.
        if (minPrice == 0 && maxPrice > 0) {
            ToastUtils.showToast("请输入最低价");
            return;
        }
        if (maxPrice == 0 && minPrice > 0) {
            ToastUtils.showToast("请输入最高价");
            return;
        }
        // Reached with both bounds set or both 0, so for example min 300 with max 200 is rejected
        // here.
        if (maxPrice < minPrice) {
            ToastUtils.showToast("最低价不能高于最高价");
            return;
        }
        if (priceListener != null) {
            // The range and category index are sent before the caller's list is updated, so this
            // listener still sees the old flags.
            priceListener.onConfirm(minPrice, maxPrice, firstAdapter.getSelectedPosition());
        }
        // Collections.copy puts each working element at the same index of the caller's list and
        // throws IndexOutOfBoundsException if that list is shorter.
        Collections.copy(items, this.items);
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public final void updateHints(int position) {
        String hint1, hint2;
        // Category 0 is labelled as total price, and every other index as unit price.
        if (position == 0) {
            hint1 = "最低总价";
            hint2 = "最高总价";
        } else {
            hint1 = "最低单价";
            hint2 = "最高单价";
        }
        etStart.setHint(hint1);
        etEnd.setHint(hint2);
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    public interface PriceListener {
        void onConfirm(long minPrice, long maxPrice, int position);
    }
}
