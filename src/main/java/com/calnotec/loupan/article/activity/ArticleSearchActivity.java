/*
 * Search entry page for articles: it shows the recent keywords stored as one comma-separated
 * preference string, and lets the user type or tap a keyword to open the search result screen.
 * Each search, typed or tapped, first records the keyword through AppPrefs and then routes with it
 * as "keyword". Clearing empties the adapter and the preference together, since reloading an empty
 * string does not reset the list.
 */
package com.calnotec.loupan.article.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.calnotec.loupan.hn.common.adapter.SearchAdapter;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;

import article.databinding.ArticleSearchBinding;

import app.util.AppPrefs;
import app.util.DialogBuilder;
import app.util.FlexboxUtils;

import storage.SpUtils;

import router.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.toast.TextViewUtils;

/**
 * 资讯搜索页面
 */
public class ArticleSearchActivity extends BaseActivity<ArticleSearchBinding> {

  public SearchAdapter searchAdapter;

  private void onBackClick(View view) {
    finish();
  }

  private void onClearHistoryClick(View view) {
    // Asks for confirmation first; only the right-hand button clears, and cancelling or dismissing
    // leaves the history as it is.
    DialogBuilder.obtain()
            .setContent("是否清空最近搜索记录？")
            .setRightButton("确定", this::onClearConfirmed)
            .setCancelable(true)
            .setLeftText("取消")
            .show(getSupportFragmentManager());
  }

  private void onSearchClick(View view) {
    String searchKeyword = TextViewUtils.getText(binding.etSearch);
    // The typed text is recorded even when empty, and it is then passed as the result screen's
    // "keyword".
    AppPrefs.addArticleRecentSearch(searchKeyword);
    Router.getInstance().build("/article/ArticleSearchResultActivity")
            .withString("keyword", searchKeyword).navigate(this);
  }

  private void onClearConfirmed(CommonDialogFragment dialog) {
    // The adapter is emptied here because loadRecentSearches skips an empty preference and would
    // leave old items showing.
    searchAdapter.replaceData(new ArrayList<>());
    SpUtils.put("SP_ARTICLE_RECENT_SEARCH", "");
  }

  @Override
  public ArticleSearchBinding createBinding() {
    return ArticleSearchBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding.leftImg.setOnClickListener(this::onBackClick);
    binding.tvClear.setOnClickListener(this::onClearHistoryClick);
    binding.tvSearch.setOnClickListener(this::onSearchClick);

    searchAdapter = new SearchAdapter();
    FlexboxLayoutManager layoutManager = FlexboxUtils.createFlexboxLayoutManager(this);
    binding.rvRecentSearch.setLayoutManager(layoutManager);
    binding.rvRecentSearch.setAdapter(searchAdapter);
    searchAdapter.setOnItemClickListener(new SearchResultClickListener(this));
    loadRecentSearches();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on each return, so keywords recorded from the result screen show up; on first launch
    // this repeats the load done in onCreate.
    loadRecentSearches();
  }

  public final void loadRecentSearches() {
    String sp = SpUtils.get("SP_ARTICLE_RECENT_SEARCH");
    if (!TextUtils.isEmpty(sp)) {
      // Keywords are kept in one string joined by commas, so each piece becomes one list item in
      // the same order.
      String[] split = sp.split(",");
      List<String> list = new ArrayList<>();
      Collections.addAll(list, split);
      searchAdapter.setNewData(list);
    }
  }

  /**
   * Static listener that keeps the owning activity to navigate from; the tapped keyword is
   * recorded again before the result screen opens.
   */
  public static class SearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final BaseActivity<?> activity;

    public SearchResultClickListener(BaseActivity<?> activity) {
      this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      String searchKeyword = (String) adapter.getData().get(position);
      AppPrefs.addArticleRecentSearch(searchKeyword);
      Router.getInstance().build("/article/ArticleSearchResultActivity")
              .withString("keyword", searchKeyword)
              .navigate(activity);
    }
  }
}
