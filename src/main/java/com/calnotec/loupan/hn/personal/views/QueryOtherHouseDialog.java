/*
 * Shows a bottom sheet listing houses in a recycler view, with an empty placeholder and a submit
 * button shown only when there is at least one house. The houses and the submit listener are read
 * once in onViewCreated, so both setters must be called before the view is created.
 */
package com.calnotec.loupan.hn.personal.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.views.CustomBottomSheetDialogFragment;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.adapter.QueryOtherHouseAdapter;

import java.util.ArrayList;
import java.util.List;

public class QueryOtherHouseDialog extends CustomBottomSheetDialogFragment {
    public List<HouseInfoBean> houses;

    public View.OnClickListener clickListener;

    public void setHouses(List<HouseInfoBean> houses) {
        // A null list is stored as an empty list, so the sheet shows the empty view and hides
        // submit.
        this.houses = houses == null ? new ArrayList<>() : houses;
    }

    public void setSubmitListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_dialog_query_other_house, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView submit = view.findViewById(R.id.submit);
        RecyclerView rv = view.findViewById(R.id.rv);
        BaseQuickAdapter<HouseInfoBean, BaseViewHolder> adapter = new QueryOtherHouseAdapter(houses);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.personal_query_other_house_empty, rv);
        // A null listener leaves submit with no click action.
        submit.setOnClickListener(clickListener);
        // Submit is hidden for a missing or empty list, for example when setHouses was never
        // called and houses is still null.
        if (houses != null && !houses.isEmpty()) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
    }
}
