/*
 * Shows a list of HomeConfigs in a RecyclerView, with one row per entry holding an icon and a
 * name. When an entry has no icon URL, a bundled mipmap chosen by its key is shown; otherwise
 * Glide loads the URL. A tap on a row passes the entry's key to the listener set through
 * setListener.
 */
package app.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.bean.HomeConfigs;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeConfigAdapter extends RecyclerView.Adapter<HomeConfigAdapter.HomeItemViewHolder> {

    public final List<HomeConfigs> configs;
    public OnItemClickListener listener;


    /**
     * listener is not null-checked, so setListener must be called before any row can be clicked.
     */
    private void dispatchClick(HomeConfigs v, View view) {
        listener.onKeyClick(v.getKey());
    }

    /**
     * Keys other than the two listed return 0, which leaves the ImageView without an image.
     */
    public final int getMipmapRes(String key) {
        Log.e("httpCommon", "getMipmapRes:");
        switch (key) {
            case "wdqs":
                return R.mipmap.icon_home_sign;

            case "smrz":
                return R.mipmap.icon_home_identity;
            default:
                return 0;

        }

    }

    @NonNull
    @Override
    public HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_model, parent, false);
        return new HomeItemViewHolder(view);
    }

    public HomeConfigAdapter(List<HomeConfigs> homeConfigs) {
        this.configs = homeConfigs;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemViewHolder holder, int position) {
        // The list is read directly, so changes made to it by the caller show up only after the
        // adapter is notified.
        HomeConfigs v = configs.get(position);

        if (TextUtils.isEmpty(v.getIcon())) {
            // Cancelling Glide first stops an earlier URL load on a recycled holder from replacing
            // the local icon later.
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageResource(getMipmapRes(v.getKey()));
        } else {
            Glide.with(holder.icon).load(v.getIcon()).into(holder.icon);
        }

        holder.name.setText(v.getName());

        // The lambda captures the entry bound at this position, so a click reports the key of the
        // entry the row currently shows.
        holder.layout.setOnClickListener(view -> dispatchClick(v, view));
    }


    @Override
    public int getItemCount() {
        return configs.size();
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public static class HomeItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public View layout;

        /**
         * The item layout must contain the iv_avatar, tv_name and layout_item views that
         * onBindViewHolder uses.
         */
        public HomeItemViewHolder(View inflate) {
            super(inflate);
            icon = inflate.findViewById(R.id.iv_avatar);
            name = inflate.findViewById(R.id.tv_name);
            layout = inflate.findViewById(R.id.layout_item);
        }
    }

    public interface OnItemClickListener {
        void onKeyClick(String key);
    }
}
