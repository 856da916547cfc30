/*
 * Shows a flat list of city names taken from ContactModel items, with no index headers. Each bind
 * sets the row's name and attaches a click listener. That listener forwards the bound position to
 * the listener set through setOnItemClickListtener.
 */
package com.calnotec.loupan.hn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.bean.ContactModel;

import java.util.List;

public class ContactsCityAdapter extends RecyclerView.Adapter<ContactsCityAdapter.ContactsViewHolder> {

    private static final String TAG = "ContactsAdapter";
    private List<ContactModel> contacts;

    /**
     * Overwritten on each bind and read only within that bind.
     */
    private ContactModel contact;
    private int type;

    public ContactsCityAdapter(List<ContactModel> contacts) {
        this.contacts = contacts;

    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without a parent, so the inflater does not apply the item_city root's layout
        // parameters.
        View view = inflater.inflate(R.layout.item_city, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {

        contact = contacts.get(position);
        holder.tvName.setText(contact.getName());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // Reports the bind-time position. The listener must be set before a tap, because
                // it is invoked without a null check.
                onItemClickListtener.onItemClick(position);
            }
        });
    }

    public OnItemClickListtener onItemClickListtener;

    public void setOnItemClickListtener(OnItemClickListtener onItemClickListtener) {
        this.onItemClickListtener = onItemClickListtener;
    }

    public interface OnItemClickListtener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller must notify the adapter after changing it.
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        ContactsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
