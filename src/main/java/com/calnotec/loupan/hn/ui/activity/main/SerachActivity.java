/*
 * Shows the search page as tappable text tiles: recent searches kept in a local SQLite table, and
 * popular terms delivered by the presenter. initView opens the writable database and wires the
 * keyboard search action; onResume then asks the presenter for popular data and rebuilds the
 * recent tiles from the table. Submitting typed text or tapping a popular tile records the term
 * through insertData, and these paths and recent tiles all open SearchAddressActivity with the
 * term under the "title" extra, then finish this screen. showError reveals layout_empty, whose tap
 * retries the popular request, and onDestroy closes the helper.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.lzy.imagepicker.util.Utils;
import com.calnotec.basics.util.netstatus.NetUtils;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.SearchContract;
import com.calnotec.loupan.hn.modle.entity.PoplurEnity;
import com.calnotec.loupan.hn.mvp.MVPBaseActivity;
import com.calnotec.loupan.hn.presenter.SearchPresenter;
import com.calnotec.loupan.hn.sqlite.DBHelper;
import com.calnotec.loupan.hn.ui.view.LinearLayoutCustom;
import com.calnotec.loupan.hn.util.ToatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 搜索
 */

public class SerachActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View {
    @Bind(R.id.tv_search)
    EditText tvSearch;
    @Bind(R.id.lately_linearyout)
    LinearLayoutCustom latelyLinearyout;
    @Bind(R.id.popluar_linearyout)
    LinearLayoutCustom popluarLinearyout;
    @Bind(R.id.layout_empty)
    View layout_empty;

    /**
     * Background colour resources are picked at random for tiles: three for recent searches and
     * five for popular ones. The Random bounds in queryData and getPopluarData must match these
     * sizes.
     */
    private List<Integer> colorsRecent = new ArrayList<>();//最近
    private List<Integer> colorsHot = new ArrayList<>();//热门


    /**
     * These hold the last popular list and the rows read from the table. Click listeners index
     * into them by tile position, so each list is cleared and refilled together with its tiles.
     */
    private List<PoplurEnity> mPoplurData;
    private List<HashMap<String, String>> mLateDate;

    private SQLiteDatabase mDatabase;
    private DBHelper mHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        mPoplurData = new ArrayList<>();
        mLateDate = new ArrayList<>();
        layout_empty.setVisibility(View.GONE);
        colorsRecent.add(R.color.c_F8FFF2);//1
        colorsRecent.add(R.color.c_FFF7F8);//2
        colorsRecent.add(R.color.c_F1FAFC);//3
        colorsHot.add(R.color.c_F9F8FF);//1
        colorsHot.add(R.color.c_FFF9F3);//2
        colorsHot.add(R.color.c_FEFBF0);//3
        colorsHot.add(R.color.c_F5FFF4);//4
        colorsHot.add(R.color.c_F3FBFC);//5

        // The database stays open for the activity's lifetime. queryData, insertData and
        // deleteData all use it, and onDestroy closes the helper.
        mHelper = new DBHelper(this);
        mDatabase = mHelper.getWritableDatabase();


        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. A non-blank query is stored
                // trimmed and the listener returns true to consume the event; blank input shows a
                // prompt and falls through to false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!tvSearch.getText().toString().trim().isEmpty()) {
                        insertData(tvSearch.getText().toString().trim());
                        ToatUtils.hideInput(SerachActivity.this);
                        Intent intent = new Intent(SerachActivity.this, SearchAddressActivity.class);
                        intent.putExtra("title", tvSearch.getText().toString());
                        startActivity(intent);
                        finish();
                        return true;
                    } else {
                        ToatUtils.getInstance().CenterShort("请输入搜索的内容");
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so popular tiles are refetched and recent tiles
        // are re-read from the table each time.
        mPresenter.getPopluarData();
        queryData();//刷新数据
    }

    @Override
    protected void onDestroy() {
        mHelper.close();
        super.onDestroy();
    }

    @Override
    public void showError(Throwable ex) {
        super.showError(ex);
        loadingHide();
        // Showing the retry view lets a tap on it call getPopluarData again through onClick.
        layout_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getPopluarData(List<PoplurEnity> list) {
        layout_empty.setVisibility(View.GONE);
        loadingHide();
        mPoplurData.clear();
        mPoplurData.addAll(list);

        // Old tiles are removed first so that repeated deliveries from onResume do not stack up.
        popluarLinearyout.removeAllViews();

        //热门搜索
        for (int i = 0; i < mPoplurData.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(13);
            // nextInt(5) yields 0 to 4, one index per colorsHot entry; for example, 3 selects
            // c_F5FFF4.
            int index = new Random().nextInt(5);

            textView.setTextColor(getResources().getColor(R.color.c73757F));
            textView.setBackgroundColor(getResources().getColor(colorsHot.get(index)));
            textView.setPadding(Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 14), Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 14));
            textView.setText(mPoplurData.get(i).getSsmc());
            // finalI captures the position so the listener reads the term from mPoplurData at tap
            // time.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    insertData(mPoplurData.get(finalI).getSsmc());
                    Intent intent = new Intent(SerachActivity.this, SearchAddressActivity.class);
                    intent.putExtra("title", mPoplurData.get(finalI).getSsmc());
                    startActivity(intent);
                    finish();
                }
            });
            popluarLinearyout.addView(textView);
        }
    }


    @OnClick({R.id.iv_back, R.id.rl_title_right, R.id.clear_data, R.id.layout_empty})
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish(this);
                break;
            case R.id.rl_title_right:
                // This is the same flow as the keyboard search action: store the trimmed term,
                // hide the keyboard, open the results screen and finish.
                if (!tvSearch.getText().toString().trim().isEmpty()) {
                    insertData(tvSearch.getText().toString().trim());
                    ToatUtils.hideInput(SerachActivity.this);
                    Intent intent = new Intent(SerachActivity.this, SearchAddressActivity.class);
                    intent.putExtra("title", tvSearch.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    ToatUtils.getInstance().CenterShort("请输入搜索的内容");
                }
                break;
            case R.id.clear_data:
                deleteData();
                break;
            // This retry path appears after showError. getPopluarData or showError hides the
            // loading indicator again.
            case R.id.layout_empty:
                loadingShow("正在加载...");
                mPresenter.getPopluarData();
                break;
            default:
                break;
        }
    }

    /**
     * 向数据库中添加数据
     *
     * @param title
     */
    private void insertData(String title) {
        // Only title is supplied, so every other column, including the _id that queryData orders
        // by, comes from the table definition.
        ContentValues values = new ContentValues();
        values.put("title", title);
        mDatabase.insert("t_person1", null, values);

    }

    /**
     * 删除数据
     */
    private void deleteData() {
        // A null where clause deletes every row; queryData then empties the recent tiles.
        mDatabase.delete("t_person1", null, null);
        queryData();
    }

    private void queryData() {
        mLateDate.clear();
        latelyLinearyout.removeAllViews();
        // Ordering by _id descending lists the newest stored title first; for example, rows 1 'A'
        // and 2 'B' show as B then A.
        Cursor cursor = mDatabase.query("t_person1", new String[]{"title"}, null, null, null, null, "_id desc");
        while (cursor.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", cursor.getString(cursor.getColumnIndex("title")));
            mLateDate.add(map);
        }
        // The cursor is closed before any views are built, since every title is already copied
        // into mLateDate.
        cursor.close();
        //最近搜索
        for (int i = 0; i < mLateDate.size(); i++) {
            TextView textViewResent = new TextView(this);
            textViewResent.setTextSize(13);
            textViewResent.setTextColor(getResources().getColor(R.color.c73757F));
            // nextInt(3) yields 0 to 2, matching the three colorsRecent entries.
            int index = new Random().nextInt(3);
            textViewResent.setBackgroundColor(getResources().getColor(colorsRecent.get(index)));
            textViewResent.setPadding(Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 14), Utils.dp2px(mContext, 15), Utils.dp2px(mContext, 14));
            textViewResent.setText(mLateDate.get(i).get("title"));
            final int finalI = i;
            textViewResent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JMMIAgent.onClick(this, view);
                    // Tapping a recent tile opens the results screen without calling insertData,
                    // so the table gains no new row.
                    Intent intent = new Intent(SerachActivity.this, SearchAddressActivity.class);
                    intent.putExtra("title", mLateDate.get(finalI).get("title"));
                    startActivity(intent);
                    finish();
                }
            });
            latelyLinearyout.addView(textViewResent);
        }

    }
}
