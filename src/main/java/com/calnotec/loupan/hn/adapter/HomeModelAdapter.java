/*
 * Renders home menu entries, each with a name and an icon chosen from its key. A tap on the row
 * container passes the entry to the listener. setData swaps in a whole new list and redraws every
 * row. The icon lookup has a side effect: each time the "gfzg" entry binds, it writes a preference
 * through SharePreferHelper.
 */
package com.calnotec.loupan.hn.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.List;

public class HomeModelAdapter extends RecyclerView.Adapter<HomeModelAdapter.ContactsViewHolder> {

    private List<ConfigsBean.ModelConfigs> contacts;

    public HomeModelAdapter(List<ConfigsBean.ModelConfigs> contacts) {
        this.contacts = contacts;
    }

    /**
     * Replaces the list reference and then calls notifyDataSetChanged, which rebinds every visible
     * row.
     */
    public void setData(List<ConfigsBean.ModelConfigs> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without a parent, so the inflater does not apply the home_item_model root's
        // layout parameters.
        View view = inflater.inflate(R.layout.home_item_model, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {
        // Held in a local, so each row's click listener captures its own entry.
        ConfigsBean.ModelConfigs contact = contacts.get(position);


        holder.ivAvatar.setImageResource(getMipmapRes(contact));
        holder.tvName.setText(contact.getName());
        holder.view_letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // The listener has to be set before any row is tapped, because it is called
                // without a null check.
                onItemClickListtener.onItemClick(contact);
            }
        });
    }

    /**
     * Maps a menu key to an icon resource, and unknown keys return 0. A null key throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    private int getMipmapRes(ConfigsBean.ModelConfigs contact) {
        Log.e("httpCommon","getMipmapRes:");
        int mipmap = 0;
        String key = contact.getKey();
        switch (key) {
            case "gfzg":
                // Runs on every bind of this row, including rebinds after scrolling or a setData
                // call.
                SharePreferHelper.saveGgzg("gfzg");
                Log.e("httpCommon","saveGgzg");
                mipmap = R.mipmap.gfzg;
                break;
            case "lsyw":
                mipmap = R.mipmap.icon_home_housenews;
                break;
            case "qblp":
                mipmap = R.mipmap.icon_home_buildings;
                break;
            case "lprc":
                mipmap = R.mipmap.icon_home_recognition;
                break;
            case "xxcx":
                mipmap = R.mipmap.icon_home_information;
                break;
            case "wdgf":
                mipmap = R.mipmap.icon_home_purchase;
                break;
            case "wdqs":
                mipmap = R.mipmap.icon_home_sign;
                break;
        }
        return mipmap;
    }

    public OnItemClickListtener onItemClickListtener;

    public void setOnItemClickListtener(OnItemClickListtener onItemClickListtener) {
        this.onItemClickListtener = onItemClickListtener;
    }

    public interface OnItemClickListtener {
        void onItemClick(ConfigsBean.ModelConfigs contact);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvName;
        View view_letter;

        ContactsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            // The layout_item container is stored as view_letter and serves as the click target.
            view_letter = itemView.findViewById(R.id.layout_item);
        }
    }
}
