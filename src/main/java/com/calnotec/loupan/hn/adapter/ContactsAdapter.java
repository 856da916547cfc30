/*
 * Binds a list of contacts to RecyclerView rows, each showing a name and, at the start of each
 * group of equal index strings, a letter header with its divider view. The list and a display type
 * are set once in the constructor. onBindViewHolder compares each item's index with the previous
 * item's to decide whether the header shows. A caller-supplied listener receives the tapped row's
 * position.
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
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.bean.ContactModel;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {

    private static final String TAG = "ContactsAdapter";
    private List<ContactModel> contacts;

    /**
     * Scratch field reassigned on every bind. The click listener reads the position, not this
     * field, so it carries no per-row state.
     */
    private ContactModel contact;
    /**
     * Display variant: the value 2 tints the header background, and no other value changes
     * anything.
     */
    private int type;

    public ContactsAdapter(List<ContactModel> contacts, int type) {
        this.contacts = contacts;
        this.type = type;
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with no parent, so the inflater does not apply the item layout's root layout
        // parameters.
        View view = inflater.inflate(R.layout.layaout_item_contacts, null);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {

        // The header test below compares this item's index with the previous item's, so for
        // indices A, A, B the header shows at positions 0 and 2. Checking position 0 first keeps
        // get(position - 1) from running with -1.
        contact = contacts.get(position);
        Log.e(TAG, "onBindViewHolder: index:" + contact.getIndex());
        // 与前一项索引相同时隐藏索引
        if (position == 0||!contacts.get(position-1).getIndex().equals(contact.getIndex())) {
            if (type!=1){
                if (type==2){
                    // Type 2 sets this colour, and other types leave the header's background as it
                    // already is.
                    holder.tvIndex.setBackgroundColor(BaseApplication.mContext.getResources().getColor(R.color.c_F8F8F8));

                }
            }
            // 将拼音的首字母显示
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
            holder.view_letter.setVisibility(View.VISIBLE);
        } else {
            // 将拼音的首字母隐藏
            holder.tvIndex.setVisibility(View.GONE);
            // The header text is set only in the shown branch, since a hidden header needs none.
            holder.view_letter.setVisibility(View.GONE);
        }
        holder.tvName.setText(contact.getName());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMMIAgent.onClick(this, v);
                // Passes the position captured at bind time. The listener has to be set before any
                // name is tapped, because it is called without a null check.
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
        return contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {

        TextView tvIndex;
        ImageView ivAvatar;
        TextView tvName;
        View view_letter;

        ContactsViewHolder(@NonNull View itemView) {
            super(itemView);

            tvIndex = itemView.findViewById(R.id.tv_index);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            view_letter = itemView.findViewById(R.id.view_letter);
        }
    }
}
