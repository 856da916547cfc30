/*
 * Shows a list of AreaBean rows in a RecyclerView, each with a name and, on the first row of each
 * index group, a visible index label and letter view. onCreateViewHolder inflates a row and
 * CountryViewHolder caches its views. onBindViewHolder decides per position whether the group
 * header shows by comparing the row with the previous item, so items must already be ordered with
 * equal indexes next to each other. Taps on a row's name go through onItemClicked to the listener
 * set by setOnItemClickListener, which must be set before the first tap.
 */
package identity.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.bean.AreaBean;
import com.calnotec.loupan.hn.identity.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Held as given, not copied; every bind and item count reads this list directly.
     */
    public final List<AreaBean> items;
    public OnItemClickListener listener;
    /**
     * When 2, header labels also get a fixed light background color.
     */
    public final int mode;

    public CountryAdapter(List<AreaBean> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    /**
     * 处理点击事件，通过接口回调
     */

    private void onItemClicked(int position, View view) {
        listener.onItemClick(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        AreaBean item = items.get(position);
        Log.e("ContactsAdapter", "onBindViewHolder: index:" + item.getIndex());
        // Example: indexes A, A, B give headers at positions 0 and 2 only; position 0 always shows
        // one because it has no previous item.
        if (position == 0 || !items.get(position - 1).getIndex().equals(item.getIndex())) {
            if (mode == 2) {
                holder.indexView.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.c_F8F8F8));
            }
            holder.indexView.setVisibility(View.VISIBLE);
            holder.indexView.setText(item.getIndex());
            holder.letterView.setVisibility(View.VISIBLE);
        } else {
            // The views are hidden with GONE because a recycled holder may come from a header row
            // that left them visible.
            holder.indexView.setVisibility(View.GONE);
            holder.letterView.setVisibility(View.GONE);
        }
        holder.nameView.setText(item.getName());
        // The position passed on is the one captured when this row was bound.
        holder.nameView.setOnClickListener(v -> onItemClicked(position, v));
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.identity_item_country, parent, false);
        return new CountryViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //自定义ViewHolder
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public TextView nameView;
        public View letterView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
            nameView = itemView.findViewById(R.id.tv_name);
            letterView = itemView.findViewById(R.id.view_letter);
        }
    }
}
