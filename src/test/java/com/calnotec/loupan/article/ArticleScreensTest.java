/*
 * Drives the article detail and search screens under Robolectric against the server that
 * AppTestBase provides. Each screen is opened through the Router with its extras, loads are
 * awaited with waitUntil and idle, and views are read through their bindings. Detail tests compare
 * the rendered page, counters and lists with what the server serves and follow the intent each tap
 * starts. Like and favourite are toggled both ways, so the server's counts end where they began.
 * Search tests go through the result screen and check the recent-search list kept in SpUtils,
 * including its clearing dialog.
 */
package com.calnotec.loupan.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.article.activity.ArticleDetailActivity;
import com.calnotec.loupan.article.activity.ArticleSearchActivity;
import com.calnotec.loupan.article.activity.ArticleSearchResultActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildDetailActivity;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import router.Router;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * The article jobs against the stand-in server: the detail screen (body, likes,
 * favourites, share sheet, related projects) and the keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest extends AppTestBase {

    // ---- helpers --------------------------------------------------------------------------

    static void layOut(View v) {
        // Measures and lays the view out at a fixed 1080 by 1920 so a RecyclerView binds rows for
        // its visible positions; without a layout pass there are no view holders to find.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition only returns attached holders, so the position is
        // scrolled in and laid out first; a null holder fails with the position in the message.
        rv.scrollToPosition(position);
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts of every row, row by row (each row scrolled into view). */
    static List<String> shown(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Each position is scrolled into view before its texts are taken, so rows beyond the first
        // screen are read too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.addAll(texts(row(rv, i)));
        return out;
    }

    static List<String> titles(List<ArticleBean> rows) {
        List<String> out = new ArrayList<>();
        for (ArticleBean b : rows) out.add(b.getTitle());
        return out;
    }

    /**
     * Returns only after both the article and its detail have arrived, then lets pending
     * main-thread work run so the views reflect them.
     */
    static ArticleDetailActivity article(int articleId) {
        ArticleDetailActivity a = AppTestBase.<ArticleDetailActivity>open(
                Router.getInstance().build("/article/ArticleDetailActivity").withInt("articleId", articleId)).get();
        waitUntil(() -> a.article != null && a.articleDetail != null);
        idle();
        return a;
    }

    static String page(ArticleDetailActivity a) {
        // The body reaches the web view through loadDataWithBaseURL, and the shadow keeps the last
        // data string, which is what the content checks search.
        return shadowOf(a.binding.tvWatchesContent).getLastLoadDataWithBaseURL().data;
    }

    static ArticleSearchActivity searchScreen() {
        return AppTestBase.<ArticleSearchActivity>open(Router.getInstance().build("/article/ArticleSearchActivity")).get();
    }

    // ---- detail ---------------------------------------------------------------------------

    @Test
    public void detailShowsTheArticleAndOpensItsProjects() throws Exception {
        // The counters are compared with the served JSON rather than fixed numbers, so the test
        // holds whatever counts the server has for article 3001.
        ArticleDetailActivity a = article(3001);
        assertTrue(page(a).contains("五月海口新房成交量环比上升"));
        assertTrue(page(a).contains("5月海口新建商品住房成交1200套"));
        assertEquals("楼市观察", a.binding.leftTv.getText().toString());
        JsonObject served = get("hn-web/api/article/detail/3001").getAsJsonObject("data");
        assertEquals(served.get("hitNum").getAsString(), a.binding.tvDetailThumbsUpCount.getText().toString());
        assertEquals(served.get("favoriteNum").getAsString(), a.binding.tvDetailDynamicCount.getText().toString());
        assertEquals(View.VISIBLE, a.binding.bottomCardView.getVisibility());

        // containsAll leaves the project order open, whereas the related articles are compared in
        // order, one title keeping the HTML markup it was served with.
        List<String> projects = shown(a.binding.centerRecyclerView);
        assertTrue(projects.toString(), projects.containsAll(List.of("椰海花园", "国贸中心", "金牛岭壹号")));
        assertEquals(List.of("三亚湾片区新盘集中入市", "<p>一图读懂<b>限购政策</b>调整</p>", "契税优惠政策延续执行"),
                titles(a.articleDetail.getArticles()));
        assertEquals(View.VISIBLE, a.binding.llRecommend.getVisibility());

        // the house-viewing button dials the first project's sales phone
        a.binding.tvWatchesDetailPhone.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
        // only what the next tap started.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart drops the URI scheme, leaving the number alone.
        assertEquals("0898-66660001", dial.getData().getSchemeSpecificPart());

        // Row 0 of the project list opens that project's building detail with saleId as a string
        // extra; row 2 of the bottom list opens related article 3004 by its int id.
        row(a.binding.centerRecyclerView, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BuildDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("saleId"));

        row(a.binding.bottomRecyclerView, 2).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3004, next.getIntExtra("articleId", 0));
    }

    @Test
    public void likeAndFavouriteAreToggledAndKeptByTheServer() {
        // Like and favourite need a signed-in user; the starting state and counts are read first,
        // so the test does not assume which way each starts.
        signIn("13800000001", "a123456");
        ArticleDetailActivity a = article(3006);
        boolean liked = a.article.getAlreadyHit();
        boolean kept = a.article.getAlreadyFavorite();
        int likes = a.article.getHitNum();
        int favourites = a.article.getFavoriteNum();

        // Toasts are reset so the message checked below is the one this tap produced.
        ShadowToast.reset();
        a.binding.tvDetailThumbsUpCount.performClick();
        // The flag flips once the server has answered, so the wait keys on it; count and selection
        // follow, e.g. not liked with 12 likes expects "13" and selected.
        waitUntil(() -> a.article.getAlreadyHit() != liked);
        assertEquals(liked ? "取消点赞成功" : "点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(liked ? likes - 1 : likes + 1), a.binding.tvDetailThumbsUpCount.getText().toString());
        assertEquals(!liked, a.binding.tvDetailThumbsUpCount.isSelected());

        a.binding.tvDetailDynamicCount.performClick();
        waitUntil(() -> a.article.getAlreadyFavorite() != kept);
        assertEquals(kept ? "取消关注成功" : "关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(kept ? favourites - 1 : favourites + 1), a.binding.tvDetailDynamicCount.getText().toString());
        assertEquals(!kept, a.binding.tvDetailDynamicCount.isSelected());

        // Reopening loads the article again, so matching values show the server kept both changes,
        // not only the screen.
        ArticleDetailActivity reopened = article(3006);
        assertEquals(!liked, reopened.binding.tvDetailThumbsUpCount.isSelected());
        assertEquals(String.valueOf(liked ? likes - 1 : likes + 1), reopened.binding.tvDetailThumbsUpCount.getText().toString());
        assertEquals(!kept, reopened.binding.tvDetailDynamicCount.isSelected());
        assertEquals(String.valueOf(kept ? favourites - 1 : favourites + 1), reopened.binding.tvDetailDynamicCount.getText().toString());

        // and back
        reopened.binding.tvDetailThumbsUpCount.performClick();
        // Toggling back and reopening once more must show the starting counts, leaving article
        // 3006 as it was for the rest of the run.
        waitUntil(() -> reopened.article.getAlreadyHit() == liked);
        reopened.binding.tvDetailDynamicCount.performClick();
        waitUntil(() -> reopened.article.getAlreadyFavorite() == kept);
        ArticleDetailActivity last = article(3006);
        assertEquals(String.valueOf(likes), last.binding.tvDetailThumbsUpCount.getText().toString());
        assertEquals(String.valueOf(favourites), last.binding.tvDetailDynamicCount.getText().toString());
    }

    @Test
    public void shareSheetCopiesTheArticleLink() {
        ArticleDetailActivity a = article(3005);
        a.binding.shareImg.performClick();
        // The test waits for the dialog field and then idles so the fragment is added and its view
        // built before it is read.
        waitUntil(() -> a.shareDialog != null);
        idle();
        assertTrue(a.shareDialog.isAdded());
        assertEquals("新房签约前要核对的五件事", a.shareDialog.shareBean.getTitle());

        RecyclerView actions = a.shareDialog.getView().findViewById(com.calnotec.loupan.hn.common.R.id.rv_btm);
        // The sheet holds exactly these two actions in this order; the second one copies the link.
        assertEquals(List.of("刷新", "复制链接"), shown(actions));
        ShadowToast.reset();
        row(actions, 1).performClick();
        idle();
        assertEquals("复制链接成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the link is checked, so the part before the path may follow the server's
        // address.
        assertTrue(clipboard.getText().toString().endsWith("/hn-web/share/A/3005"));
    }

    @Test
    public void passedInNewsHiddenButtonsAndArticlesWithoutLinksOrRelatedNews() {
        // policy news handed in by the news list: shown as given, nothing loaded, no like/favourite bar
        ArticleBean news = new Gson().fromJson(get0("hn-web/api/article/detail/2002"), ArticleBean.class);
        // An ArticleBean passed under governmentNews is rendered as given; waitFor returns false
        // when neither field is set within the 300 it is given, showing no load started.
        ArticleDetailActivity given = AppTestBase.<ArticleDetailActivity>open(
                Router.getInstance().build("/article/ArticleDetailActivity").withObject("governmentNews", news)).get();
        idle();
        assertTrue(page(given).contains("海口市商品房预售资金监管办法发布"));
        assertEquals(View.GONE, given.binding.bottomCardView.getVisibility());
        assertEquals(View.GONE, given.binding.llWatches.getVisibility());
        assertFalse(waitFor(() -> given.article != null || given.articleDetail != null, 300));

        // opened from a banner without the bar; project news lists its project and no other news
        ArticleDetailActivity banner = AppTestBase.<ArticleDetailActivity>open(Router.getInstance()
                .build("/article/ArticleDetailActivity").withBoolean("hasButton", false).withInt("articleId", 4006)).get();
        // hasButton false hides the bottom bar even for an article loaded by id; project news 4006
        // lists its project and, with no related articles, hides the recommendation block.
        waitUntil(() -> banner.article != null && banner.articleDetail != null);
        idle();
        assertEquals(View.GONE, banner.binding.bottomCardView.getVisibility());
        assertTrue(shown(banner.binding.centerRecyclerView).contains("那大名城"));
        assertEquals(View.GONE, banner.binding.llRecommend.getVisibility());

        // no project and no link: the house-viewing button does nothing
        ArticleDetailActivity plain = article(3003);
        // Article 3003 has no link and no project, so the viewing button has nothing to dial or
        // open and starts no activity.
        assertNull(plain.articleDetail.getLink());
        plain.binding.tvWatchesDetailPhone.performClick();
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void likeAndFavouriteOfAnArticleTheServerDoesNotHaveDoNothing() {
        signIn("13800000001", "a123456");
        // Id 9999 is not on the server: the bar still shows, but with no article loaded the taps
        // do nothing, leaving article null and both buttons unselected.
        ArticleDetailActivity gone = AppTestBase.<ArticleDetailActivity>open(
                Router.getInstance().build("/article/ArticleDetailActivity").withInt("articleId", 9999)).get();
        idle();
        assertEquals(View.VISIBLE, gone.binding.bottomCardView.getVisibility());
        gone.binding.tvDetailThumbsUpCount.performClick();
        gone.binding.tvDetailDynamicCount.performClick();
        idle();
        assertNull(gone.article);
        assertFalse(gone.binding.tvDetailThumbsUpCount.isSelected());
        assertFalse(gone.binding.tvDetailDynamicCount.isSelected());
    }

    // ---- search ---------------------------------------------------------------------------

    @Test
    public void searchListsTheArticlesOfTheKeyword() {
        ArticleSearchActivity search = searchScreen();
        // The tap opens the result screen, which searches for the keyword it was given and shows
        // it in its own field.
        search.binding.etSearch.setText("公积金");
        search.binding.tvSearch.performClick();
        ArticleSearchResultActivity result = follow(search, ArticleSearchResultActivity.class).get();
        waitUntil(() -> result.adapter.getData().size() > 0);
        idle();
        // Only one article matches this keyword; tapping it passes 3006 as the int extra.
        assertEquals(List.of("公积金贷款办理全流程"), titles(result.adapter.getData()));
        assertTrue(shown(result.binding.rvSearchResult).contains("公积金贷款办理全流程"));
        assertEquals("公积金", result.binding.etSearch.getText().toString());

        row(result.binding.rvSearchResult, 0).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3006, next.getIntExtra("articleId", 0));

        // A fresh search screen reads the recent searches back from storage, so the searched word
        // shows there.
        assertEquals(List.of("公积金"), searchScreen().searchAdapter.getData());
    }

    @Test
    public void emptyKeywordNoMatchRecentChipsAndClearing() {
        // an empty keyword is not kept, and the result screen searches with it: every article
        ArticleSearchActivity search = searchScreen();
        // With the field left empty the search still opens results; the count is fixed at seven,
        // the stored recent list stays empty and a new screen shows no chips.
        search.binding.tvSearch.performClick();
        ArticleSearchResultActivity all = follow(search, ArticleSearchResultActivity.class).get();
        waitUntil(() -> all.adapter.getData().size() > 0);
        assertEquals(7, all.adapter.getData().size());
        assertEquals("", SpUtils.getString("SP_ARTICLE_RECENT_SEARCH"));
        assertTrue(searchScreen().searchAdapter.getData().isEmpty());

        // no match shows the empty view
        all.binding.etSearch.setText("不存在的资讯");
        // The result screen searches again in place; with no match the adapter gets an empty view,
        // whose parent after layout must be the list itself.
        all.binding.tvSearch.performClick();
        waitUntil(() -> all.adapter.getData().isEmpty() && all.adapter.getEmptyView() != null);
        layOut(all.binding.rvSearchResult);
        assertSame(all.binding.rvSearchResult, all.adapter.getEmptyView().getParent());

        // the searched word became a recent chip that searches again
        all.binding.etSearch.setText("契税");
        all.binding.tvSearch.performClick();
        waitUntil(() -> all.adapter.getData().size() == 1);
        ArticleSearchActivity again = searchScreen();
        // Recent searches come newest first: the later keyword leads, and the earlier word that
        // matched nothing is kept too.
        assertEquals(List.of("契税", "不存在的资讯"), again.searchAdapter.getData());
        // Tapping a chip opens a new result screen that searches that word.
        row(again.binding.rvRecentSearch, 0).performClick();
        ArticleSearchResultActivity chip = follow(again, ArticleSearchResultActivity.class).get();
        waitUntil(() -> chip.adapter.getData().size() > 0);
        assertEquals(List.of("契税优惠政策延续执行"), titles(chip.adapter.getData()));

        // clearing asks first
        CommonDialogFragment dialog = clearDialog(again);
        // Opening the dialog clears nothing; only tv_submit empties the list, both on screen and
        // in storage, as a new screen shows.
        assertEquals(2, again.searchAdapter.getData().size());
        dialog.getView().findViewById(com.calnotec.loupan.hn.common.R.id.tv_submit).performClick();
        idle();
        assertTrue(again.searchAdapter.getData().isEmpty());
        assertTrue(searchScreen().searchAdapter.getData().isEmpty());
    }

    @Test
    public void clearingAsksInTheDialogBodyAndCancelKeepsTheRecentSearches() {
        ArticleSearchActivity search = searchScreen();
        search.binding.etSearch.setText("契税");
        // Tapping search stores the keyword, as the next search screen already lists it.
        search.binding.tvSearch.performClick();
        ArticleSearchActivity again = searchScreen();
        assertEquals(List.of("契税"), again.searchAdapter.getData());

        CommonDialogFragment dialog = clearDialog(again);
        // The body text and cancel button must be visible, and cancel must leave the list as it
        // was both on screen and in storage.
        TextView question = dialog.getView().findViewById(com.calnotec.loupan.hn.common.R.id.tv_content);
        assertEquals(View.VISIBLE, question.getVisibility());
        assertEquals("是否清空最近搜索记录？", question.getText().toString());
        TextView cancel = dialog.getView().findViewById(com.calnotec.loupan.hn.common.R.id.tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        idle();
        assertEquals(List.of("契税"), again.searchAdapter.getData());
        assertEquals(List.of("契税"), searchScreen().searchAdapter.getData());
    }

    /** Taps "clear" on the search screen: the dialog that asks first. */
    private static CommonDialogFragment clearDialog(ArticleSearchActivity search) {
        // After idle the fragment manager holds the dialog; the last CommonDialogFragment found is
        // returned, and finding none fails the test.
        search.binding.tvClear.performClick();
        idle();
        CommonDialogFragment dialog = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) dialog = (CommonDialogFragment) f;
        }
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Turns get's checked IOException into an AssertionError so the call fits in an expression,
     * and returns the response's data object.
     */
    private static JsonObject get0(String path) {
        try {
            return get(path).getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
