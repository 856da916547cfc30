/*
 * Shows one article in a web view, with publisher info, like and follow counters, a share dialog,
 * a related-buildings list and recommended articles. An article passed in as governmentNews is
 * rendered at once with no network load. Otherwise loadArticle sends a two-request chain: the
 * first result fills article and the counters, and the second fills articleDetail and the two
 * lists. The like and follow buttons send a signed toggle chosen from the current flag, and the
 * local flag and count change only after the server answers true. Share data is fetched once and
 * cached in shareBean, and the dialog built from it is reused.
 */
package com.calnotec.loupan.article.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.article.R;
import com.calnotec.loupan.article.adapter.ArticleDetailAdapter;
import com.calnotec.loupan.hn.common.adapter.BMFAllHouseAdapter;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.bean.WXShareBean;
import com.calnotec.loupan.hn.common.views.ShareDialog;

import article.databinding.ArticleDetailBinding;

import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.LinkOpener;
import app.util.AppPrefs;
import app.util.ShareHelper;
import app.util.ToastUtils;

import router.ArouterInjector;
import router.Router;

import net.ellazo.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import options.CircleCropOptions;

import model.ArticleDetailData;

import service.ArticlePresenter;

import app.toast.TextViewUtils;

import preference.PreferenceHelper;

import request.RequestBuilder;

import http.HttpRequest;

import com.bumptech.glide.Glide;

/**
 * 资讯详情
 */
public class ArticleDetailActivity extends BaseActivity<ArticleDetailBinding> {

  /**
   * Read from the "articleId" extra, so it stays 0 when the extra is absent; it is the target id
   * in every request built here.
   */
  public int articleId;

  /**
   * Filled from the "hasButton" extra, and it decides whether the bottom action card shows for
   * network-loaded articles.
   */
  public boolean showButton = true;

  /**
   * When non-null, the page shows this bean as is, hides the watch and bottom areas, and
   * loadArticle only stops the refresh spinner.
   */
  public ArticleBean governmentNews;

  /**
   * Set only by onArticleLoaded, so on the governmentNews path it stays null and both toggles
   * return without sending anything.
   */
  public ArticleBean article;
  public ArticleDetailData articleDetail;
  public ArticlePresenter presenter2;
  /**
   * Cached after the first share fetch, so later share taps open the dialog without another
   * request.
   */
  public WXShareBean shareBean;
  /**
   * Created on the first showShareDialog call and shown again on later calls.
   */
  public ShareDialog shareDialog;

  private void onBackClick(View view) {
    finish();
  }

  private void onHitClick(View view) {
    toggleHit();
  }

  private void onFavoriteClick(View view) {
    toggleFavorite();
  }

  private void openDetailLink(View view) {
    // With no detail loaded yet, or an empty link, the tap is ignored; bindRecyclerViews gives the
    // same button the delay background in both cases.
    if (articleDetail == null || TextUtils.isEmpty(articleDetail.getLink())) {
      return;
    }
    LinkOpener.open(context, articleDetail.getLink());
  }

  private void onShareClick(View view) {
    if (shareBean != null) {
      showShareDialog(shareBean);
    } else {
      requestShare();
    }
  }

  private void onBuildingItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The list holds BuildMarketBean items from bindRecyclerViews, so the cast matches; a null
    // entry is skipped.
    BuildMarketBean bean = (BuildMarketBean) adapter.getData().get(position);
    if (bean == null) {
      return;
    }
    Router.getInstance().build("/buildings/BuildDetailActivity")
            .withString("saleId", bean.getSaleId()).prepare().start(context);
  }

  private void onArticleItemClick(ArticleDetailAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
    // Reads the bean from the typed adapter, so no cast is needed; the chosen article opens in a
    // new instance of this same screen.
    ArticleBean bean = adapter.getData().get(position);
    if (bean == null) {
      return;
    }
    Router.getInstance().build("/article/ArticleDetailActivity")
            .withInt("articleId", bean.getArticleId()).start(context);
  }

  @Override
  public ArticleDetailBinding createBinding() {
    return ArticleDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before governmentNews and showButton are read below, so their launch values are in
    // place when the layout is set up.
    ArouterInjector.getInstance().inject(this);
    setRefreshColors(binding.swipeRefreshLayout);
    presenter2 = serviceCreator.create(ArticlePresenter.class);

    // The preference defaults to true, and bindRecyclerViews can still hide this section later if
    // the detail has no recommended articles.
    boolean recommend = PreferenceHelper.getBoolean("recommend", true);
    binding.llRecommend.setVisibility(recommend ? View.VISIBLE : View.GONE);
    if (governmentNews != null) {
      binding.llWatches.setVisibility(View.GONE);
      binding.bottomCardView.setVisibility(View.GONE);
      renderArticle(governmentNews);
    } else {
      binding.bottomCardView.setVisibility(showButton ? View.VISIBLE : View.GONE);
      loadArticle();
    }

    binding.leftImg.setOnClickListener(this::onBackClick);
    binding.tvDetailThumbsUpCount.setOnClickListener(this::onHitClick);
    binding.tvDetailDynamicCount.setOnClickListener(this::onFavoriteClick);
    // Pull-to-refresh reruns the same load, and onDetailLoaded stops the spinner.
    binding.swipeRefreshLayout.setOnRefreshListener(this::loadArticle);
    binding.tvWatchesDetailPhone.setOnClickListener(this::openDetailLink);
    binding.shareImg.setOnClickListener(this::onShareClick);
  }

  public final void loadArticle() {
    if (governmentNews != null) {
      binding.swipeRefreshLayout.setRefreshing(false);
      return;
    }
    // The chain sends the detail URL request and the signed detail request together and passes
    // their results to onArticleLoaded and onDetailLoaded in that order.
    addRequest(HttpRequest.RequestChain
            .request(presenter2.detailUrl(articleId),
                    presenter2.signedDetail(articleId, buildArticleParams()))
            .tag(this)
            .onSuccess(this::onArticleLoaded)
            .onSecondSuccess(this::onDetailLoaded)
            .build());
  }

  private void onArticleLoaded(BaseEntity<ArticleBean> entity) {
    // A missing body leaves article as it was, so the toggles stay off until a load succeeds.
    if (entity == null || entity.getData() == null) {
      return;
    }
    article = entity.getData();
    renderArticle(article);
  }

  public final void renderArticle(ArticleBean article) {
    String title = null;
    // A non-empty title is wrapped in a centered h3 paragraph so it shows as a heading at the top
    // of the HTML body.
    if (!TextUtils.isEmpty(article.getTitle())) {
      title = "<p class=\"MsoNormal\" align=\"center\" style=\"text-align: center;\"><h3><span><font face=\"微软雅黑\">" +
              article.getTitle() + "</font></span></h3></p><br>";
    }

    if (!TextUtils.isEmpty(title)) {
      String contentStr = article.getContent();
      // Empty Word-style paragraphs in the body are turned into two line breaks, so they still
      // show as blank space.
      if (contentStr.contains("<span><o:p></o:p></span>")) {
        contentStr = contentStr.replace("<span><o:p></o:p></span>", "<br><br>");
      }
      // The heading is stored into the bean's content, so the page reads the combined HTML from
      // the bean below.
      article.setContent(title + contentStr);
    }
    binding.tvWatchesContent.loadDataWithBaseURL(null, wrapHtml(article.getContent()),
            "text/html", "utf-8", null);

    if (article.getPublisher() != null) {
      // The avatar loads as a circle-cropped bitmap with a placeholder; the nickname goes through
      // setTextOrDefault, which covers an empty name.
      Glide.with(context)
              .asBitmap()
              .load(article.getPublisher().getPhoto())
              .skipMemoryCache(false)
              .dontAnimate()
              .placeholder(com.calnotec.loupan.hn.common.R.mipmap.icon_avatar)
              .apply(CircleCropOptions.CIRCLE_CROP)
              .into(binding.ivHeadPortrait);
      TextViewUtils.setTextOrDefault(binding.leftTv, article.getPublisher().getNickName());
    }
    updateFavoriteView(article);
    updateHitView(article);
  }

  /**
   * A null entity leaves articleDetail and the lists untouched, but the refresh spinner is still
   * stopped below.
   */
  private void onDetailLoaded(BaseEntity<ArticleDetailData> entity) {
    if (entity != null) {
      articleDetail = entity.getData();
      bindRecyclerViews();
    }
    if (binding.swipeRefreshLayout.isRefreshing()) {
      binding.swipeRefreshLayout.setRefreshing(false);
    }
  }

  public final void bindRecyclerViews() {
    if (articleDetail == null) {
      binding.tvWatchesDetailPhone.setBackgroundResource(R.drawable.article_drawable_identify_dialog_delay_bg);
      return;
    }

    // A detail with no link keeps the lists but marks the link button with the delay background,
    // and openDetailLink ignores taps on it.
    if (TextUtils.isEmpty(articleDetail.getLink())) {
      binding.tvWatchesDetailPhone.setBackgroundResource(R.drawable.article_drawable_identify_dialog_delay_bg);
    }

    List<BuildMarketBean> buildings = articleDetail.getBuildings();
    if (buildings == null || buildings.isEmpty()) {
      // Nothing to bind.
    } else {
      // The buildings list gets a vertical LinearLayoutManager and an adapter only when there is
      // at least one building.
      binding.centerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
      BMFAllHouseAdapter adapter = new BMFAllHouseAdapter(buildings);
      binding.centerRecyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(this::onBuildingItemClick);
    }

    // An empty recommendation list hides the section even when the "recommend" preference turned
    // it on.
    if (articleDetail.getArticles() == null || articleDetail.getArticles().isEmpty()) {
      binding.llRecommend.setVisibility(View.GONE);
    } else {
      ArticleDetailAdapter articleDetailAdapter = new ArticleDetailAdapter(articleDetail.getArticles());
      binding.bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      binding.bottomRecyclerView.setAdapter(articleDetailAdapter);
      articleDetailAdapter.setOnItemClickListener((adapter, view, position) ->
              onArticleItemClick(articleDetailAdapter, adapter, view, position));
    }
  }

  public final Map<String, Object> buildArticleParams() {
    Map<String, Object> params = new HashMap<>();
    // The id is sent as a string, and the map is returned in signed form for the detail request.
    params.put("articleId", String.valueOf(articleId));
    return ParamSigner.sign(params);
  }

  public final void updateFavoriteView(ArticleBean article) {
    binding.tvDetailDynamicCount.setSelected(article.getAlreadyFavorite());
    TextViewUtils.setTextOrDefault(binding.tvDetailDynamicCount, String.valueOf(article.getFavoriteNum()));
  }

  public final void toggleFavorite() {
    if (article == null) {
      return;
    }
    // "C" is sent when the article is already followed and "OK" when it is not. For example, with
    // favoriteNum 5 and the flag true, a true reply makes it 4 with the flag false and shows the
    // cancel toast.
    String actionType = article.getAlreadyFavorite() ? "C" : "OK";
    addRequest(RequestBuilder.ApiRequestBuilder
            .request(presenter2.signedFavorite(buildFavoriteParams(actionType)))
            .callback(new ApiCallback<BaseEntity<Boolean>>() {
              @Override
              public void onSuccess(BaseEntity<Boolean> entity) {
                // Any reply other than a true data value leaves the flag, the count and the view
                // unchanged.
                if (entity != null && entity.getData() != null && entity.getData()) {
                  int num = article.getFavoriteNum();
                  String text;
                  if (article.getAlreadyFavorite()) {
                    num--;
                    text = "取消关注成功";
                  } else {
                    num++;
                    text = "关注成功";
                  }
                  article.setAlreadyFavorite(!article.getAlreadyFavorite());
                  article.setFavoriteNum(num);
                  ToastUtils.showToast(text);
                  updateFavoriteView(article);
                }
              }
            })
            .execute());
  }

  public final Map<String, Object> buildFavoriteParams(String actionType) {
    Map<String, Object> params = new HashMap<>();
    params.put("actionType", actionType);
    params.put("favoriteType", "A");
    params.put("targetId", String.valueOf(articleId));
    // The user id comes from the stored user entity, so this needs a user entity to be present.
    params.put("userId", AppPrefs.getUserEntity().getYhbh());
    return ParamSigner.sign(params);
  }

  public final void updateHitView(ArticleBean article) {
    binding.tvDetailThumbsUpCount.setSelected(article.getAlreadyHit());
    TextViewUtils.setTextOrDefault(binding.tvDetailThumbsUpCount, String.valueOf(article.getHitNum()));
  }

  public final void toggleHit() {
    if (article == null) {
      return;
    }
    // The same "C"/"OK" rule as following. With hitNum 0 and no hit yet, "OK" is sent, and a true
    // reply makes it 1 with the flag set.
    String actionType = article.getAlreadyHit() ? "C" : "OK";
    addRequest(RequestBuilder.ApiRequestBuilder
            .request(presenter2.signedHit(buildHitParams(actionType)))
            .callback(new ApiCallback<BaseEntity<Boolean>>() {
              @Override
              public void onSuccess(BaseEntity<Boolean> entity) {
                if (entity != null && entity.getData() != null && entity.getData()) {
                  int num = article.getHitNum();
                  String text;
                  if (article.getAlreadyHit()) {
                    num--;
                    text = "取消点赞成功";
                  } else {
                    num++;
                    text = "点赞成功";
                  }
                  article.setAlreadyHit(!article.getAlreadyHit());
                  article.setHitNum(num);
                  ToastUtils.showToast(text);
                  updateHitView(article);
                }
              }
            })
            .execute());
  }

  public final Map<String, Object> buildHitParams(String actionType) {
    Map<String, Object> params = new HashMap<>();
    params.put("actionType", actionType);
    params.put("hitType", "A");
    params.put("targetId", String.valueOf(articleId));
    // Unlike the follow request, the user goes in as termId, with termType "U" and hitType "A".
    params.put("termId", AppPrefs.getUserEntity().getYhbh());
    params.put("termType", "U");
    return ParamSigner.sign(params);
  }

  public final void requestShare() {
    addRequest(RequestBuilder.ApiRequestBuilder
            .request(presenter2.signedShare(ApiConfig.withDefaults(buildShareParams())))
            .tag(this)
            .callback(new ApiCallback<BaseEntity<WXShareBean>>() {
              @Override
              public void onSuccess(BaseEntity<WXShareBean> entity) {
                // The share data is cached before the dialog opens, so the next share tap goes
                // straight to showShareDialog.
                shareBean = entity.getData();
                showShareDialog(entity.getData());
              }
            }).execute());
  }

  public final Map<String, Object> buildShareParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("divisionId", AppPrefs.getDivisionId());
    // shareCode is put in as the int itself, while the other id parameters in this class go in as
    // strings.
    params.put("shareCode", articleId);
    params.put("shareType", "A");
    params.put("area", AppPrefs.getArea());
    return ParamSigner.sign(params);
  }

  public final void showShareDialog(WXShareBean shareBean) {
    if (shareDialog == null) {
      // The dialog is built once from the bean it is first given; its listener reloads the
      // article.
      shareDialog = ShareHelper.getInstance().setShareBean(shareBean).setListener(this::loadArticle).show(getSupportFragmentManager());
    } else {
      shareDialog.show(getSupportFragmentManager(), "ShareDialog");
    }
  }

  public final String wrapHtml(String html) {
    // The viewport meta fits the page to the device width, and the img rule scales images down to
    // that width while keeping their aspect ratio.
    return "<html><head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
            "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
            "</head><body>" + html + "</body></html>";
  }

}
