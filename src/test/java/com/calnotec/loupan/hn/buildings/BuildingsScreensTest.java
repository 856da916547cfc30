/*
 * Exercises the buildings screens end to end against a server holding fixed projects: keyword
 * search with hot and recent chips, the project detail (labels, dialing, share, follow), house
 * detail, house types, the album and image preview, the map, consultants, and project news with
 * likes. Screens are opened through the Router or built from the intent the previous screen
 * started, and replies are awaited on public fields of the activities. The static helpers lay
 * RecyclerViews out at a fixed size to reach row views and texts, read the number of a started
 * dial intent, and read private fields by reflection. Tests that change server state (follow,
 * like) flip it and flip it back, so they pass from either starting state.
 */
package com.calnotec.loupan.hn.buildings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.calnotec.loupan.article.activity.ArticleDetailActivity;
import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.buildings.activity.BuildAlbumActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildAllHouseTypeActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildConsultantsActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildDetailActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildHouseDetailActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildHouseDynamicsActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildMapActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildPreviewImageActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildSearchActivity;
import com.calnotec.loupan.hn.buildings.activity.BuildSearchResultActivity;
import com.calnotec.loupan.hn.buildings.fragment.AlbumDetailFragment;
import com.calnotec.loupan.hn.common.bean.ArticleBean;
import com.calnotec.loupan.hn.common.bean.BuildMarketBean;
import com.calnotec.loupan.hn.common.views.CommonDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.AppPaths;
import router.Router;
import storage.SpUtils;
import testing.AppTestBase;

/**
 * The buildings jobs against the stand-in server: search, project detail with follow and
 * share, house detail, house types, album and preview, map, consultants and project news.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingsScreensTest extends AppTestBase {

    // ---- helpers --------------------------------------------------------------------------

    static void layOut(View v) {
        // RecyclerView binds rows only during layout, so the view gets an exact 1080 by 1920 frame
        // before rows are looked up.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and returns the row view at the position. */
    static View row(RecyclerView rv, int position) {
        // Scrolling first brings a far position into the window that the next layout binds.
        rv.scrollToPosition(position);
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Fails with the position when the row was not bound, instead of with a null pointer
        // later.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts of every row, row by row (each row scrolled into view). */
    static List<String> shown(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position, so rows below the fold are counted; an empty adapter
        // yields an empty list.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.addAll(texts(row(rv, i)));
        return out;
    }

    static List<String> names(List<BuildMarketBean> rows) {
        List<String> out = new ArrayList<>();
        for (BuildMarketBean b : rows) out.add(b.getName());
        return out;
    }

    /** The number the started dial intent carries. */
    static String dialed(Activity from) {
        // Consumes the next started intent, so a second call checks the activity started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        // For a tel:123 URI this yields 123, the number without the scheme.
        return next.getData().getSchemeSpecificPart();
    }

    static BuildDetailActivity detail(String saleId) {
        BuildDetailActivity a = AppTestBase.<BuildDetailActivity>open(
                Router.getInstance().build("/buildings/BuildDetailActivity").withString("saleId", saleId)).get();
        // Returns only after the detail reply has set detailBean; for an unknown project it never
        // is, so that case opens the screen directly.
        waitUntil(() -> a.detailBean != null);
        return a;
    }

    static void signIn() {
        signIn("13800000001", "a123456");
    }

    // ---- search ---------------------------------------------------------------------------

    @Test
    public void searchListsTheProjectsOfTheKeywordAndKeepsIt() {
        BuildSearchActivity search = AppTestBase.<BuildSearchActivity>open(
                Router.getInstance().build("/buildings/BuildSearchActivity")).get();
        // The hot keywords come from the server, so the list is empty until its reply lands.
        waitUntil(() -> search.hotAdapter.getData().size() > 0);
        assertEquals(8, search.hotAdapter.getData().size());
        assertTrue(search.hotAdapter.getData().containsAll(List.of("三亚湾一号", "椰海花园")));

        search.binding.searchEditText.setText("海景");
        search.binding.searchButton.performClick();
        BuildSearchResultActivity result = follow(search, BuildSearchResultActivity.class).get();
        waitUntil(() -> result.adapter.getData().size() > 0);
        // Two projects match, in the server's order.
        assertEquals(List.of("滨海湾公寓", "三亚湾一号"), names(result.adapter.getData()));
        assertTrue(shown(result.binding.searchResultRecyclerView).containsAll(List.of("滨海湾公寓", "三亚湾一号")));

        row(result.binding.searchResultRecyclerView, 1).performClick();
        BuildDetailActivity detail = follow(result, BuildDetailActivity.class).get();
        waitUntil(() -> detail.detailBean != null);
        // The title comes from the detail reply, whose name is spelled differently from the list
        // row.
        assertEquals("三亚湾壹号", detail.binding.tvDynamicName.getText().toString());

        // the keyword is kept on the device
        BuildSearchActivity again = AppTestBase.<BuildSearchActivity>open(
                Router.getInstance().build("/buildings/BuildSearchActivity")).get();
        // A fresh search screen reads the kept keywords from the device, here only the one
        // searched.
        assertEquals(List.of("海景"), again.recentAdapter.getData());
    }

    @Test
    public void searchChipsNoMatchAndClearingTheRecentKeywords() {
        BuildSearchActivity search = AppTestBase.<BuildSearchActivity>open(
                Router.getInstance().build("/buildings/BuildSearchActivity")).get();
        waitUntil(() -> search.hotAdapter.getData().contains("椰海花园"));
        // a hot chip searches its word
        row(search.binding.hotSearchRecyclerView, search.hotAdapter.getData().indexOf("椰海花园")).performClick();
        BuildSearchResultActivity result = follow(search, BuildSearchResultActivity.class).get();
        waitUntil(() -> result.adapter.getData().size() > 0);
        assertEquals(List.of("椰海花园"), names(result.adapter.getData()));
        // The result screen fills its own box with the searched word.
        assertEquals("椰海花园", result.binding.searchEditText.getText().toString());

        // no match: the list is empty and the empty view is shown
        result.binding.searchEditText.setText("不存在的楼盘");
        result.binding.searchButton.performClick();
        waitUntil(() -> result.adapter.getData().isEmpty() && result.adapter.getEmptyView() != null);
        layOut(result.binding.searchResultRecyclerView);
        // The empty view is attached as a child of the list itself, checked after a layout pass.
        assertSame(result.binding.searchResultRecyclerView, result.adapter.getEmptyView().getParent());

        // both keywords are kept, newest first; a recent chip searches again
        BuildSearchActivity again = AppTestBase.<BuildSearchActivity>open(
                Router.getInstance().build("/buildings/BuildSearchActivity")).get();
        // Newest first: the second search leads.
        assertEquals(List.of("不存在的楼盘", "椰海花园"), again.recentAdapter.getData());
        row(again.binding.recentSearchRecyclerView, 1).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        // A recent chip passes its word as the keyword extra of the started screen.
        assertEquals("椰海花园", next.getStringExtra("keyword"));

        // clearing asks first, then empties the list and the stored keywords
        again.binding.clearButton.performClick();
        idle();
        CommonDialogFragment dialog = null;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) dialog = (CommonDialogFragment) f;
        }
        assertNotNull(dialog);
        // Opening the dialog alone removes nothing; both keywords remain until it is confirmed.
        assertEquals(2, again.recentAdapter.getData().size());
        // The dialog's button is looked up by the common module's id.
        dialog.getView().findViewById(com.calnotec.loupan.hn.common.R.id.tv_submit).performClick();
        idle();
        assertTrue(again.recentAdapter.getData().isEmpty());
        BuildSearchActivity cleared = AppTestBase.<BuildSearchActivity>open(
                Router.getInstance().build("/buildings/BuildSearchActivity")).get();
        // A fresh screen shows no keywords, so the stored copy was cleared too.
        assertTrue(cleared.recentAdapter.getData().isEmpty());
    }

    // ---- detail ---------------------------------------------------------------------------

    @Test
    public void detailShowsTheProjectDialsSalesAndShares() {
        BuildDetailActivity a = detail("1001");
        // The house types may arrive after detailBean, so they are awaited separately.
        waitUntil(() -> a.houseTypeDetailBeans != null);
        idle();
        assertEquals("椰海·花园", a.binding.tvDynamicName.getText().toString());
        // The types screen below lists these as 1 + 2 + 1 over three room counts, matching the 4
        // here and the 3 title rows.
        assertEquals("主力户型 (4)", a.binding.tvNewlyTime.getText().toString());
        assertEquals("楼盘动态(3)", a.binding.tvKsfyTitle.getText().toString());
        assertEquals("关注", a.binding.tvAttention.getText().toString());
        assertEquals(3, a.binding.rvHouseTypeTitle.getAdapter().getItemCount());
        assertTrue(shown(a.binding.rvHouseType).contains("2室2厅1卫  89.0㎡"));
        assertEquals(View.VISIBLE, a.binding.llConsultant.getVisibility());
        assertTrue(shown(a.binding.rvConsultant).containsAll(List.of("陈晓", "林海", "王婷")));

        a.binding.tvTelephone.performClick();
        // Tapping the phone label starts a dial intent with the project's sales number.
        assertEquals("0898-66660001", dialed(a));

        tapOn((ViewGroup) a.getWindow().getDecorView(), a.binding.toolbar.findViewById(R.id.rightImg)); // the share icon at the toolbar's end
        waitUntil(() -> a.shareDialog != null);
        idle();
        assertTrue(a.shareDialog.isAdded());
        // The share link ends with the project's saleId.
        assertTrue(a.shareDialog.shareBean.getContentLink().endsWith("/hn-web/share/H/1001"));
        // The share title uses the list spelling, not the name shown on the detail screen.
        assertEquals("椰海花园", a.shareDialog.shareBean.getTitle());

        tapOn((ViewGroup) a.getWindow().getDecorView(), a.binding.toolbar.findViewById(R.id.leftImg)); // back
        assertTrue(a.isFinishing());
    }

    /** The banner holds the pictures its counter counts: the covers, 2 of 1001's 5. */
    @Test
    public void bannerShowsThePicturesItsCounterCounts() {
        BuildDetailActivity a = detail("1001");
        idle();
        assertEquals("1/2", a.binding.tvAlbum.getText().toString());
        assertEquals(2, a.binding.banner.getRealCount());
    }

    @Test
    public void followIsToggledAndKeptByTheServer() {
        signIn();
        BuildDetailActivity a = detail("1002");
        // The starting follow state is read from the server, so the test passes from either state.
        boolean before = a.detailBean.isFollow();
        ShadowToast.reset();
        a.binding.tvAttention.performClick();
        waitUntil(() -> a.detailBean.isFollow() != before);
        // The toast and the label depend on the direction of the flip.
        assertEquals(before ? "取消关注成功" : "关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before ? "关注" : "已关注", a.binding.tvAttention.getText().toString());

        // A second detail screen fetches again, so the new state was kept by the server and not
        // only on screen.
        BuildDetailActivity reopened = detail("1002");
        assertEquals(!before, reopened.detailBean.isFollow());
        assertEquals(before ? "关注" : "已关注", reopened.binding.tvAttention.getText().toString());

        // and back
        reopened.binding.tvAttention.performClick();
        waitUntil(() -> reopened.detailBean.isFollow() == before);
        assertEquals(before ? "关注成功" : "取消关注成功", ShadowToast.getTextOfLatestToast());
        // Flipping back leaves the server as it was found, so reruns start from the same state.
        assertEquals(before, detail("1002").detailBean.isFollow());
    }

    @Test
    public void houseDetailShowsProjectSalesAndEstateInfo() {
        BuildDetailActivity a = detail("1001");
        // The discount notice label opens the house detail screen.
        a.binding.tvDiscountNotice.performClick();
        BuildHouseDetailActivity house = follow(a, BuildHouseDetailActivity.class).get();
        List<String> shown = texts(house.binding.getRoot());
        assertTrue(shown.toString(), shown.containsAll(List.of("椰海花园", "海口椰海置业有限公司", "共8栋", "4种户型",
                "¥3.2/㎡/月", "40%", "1320户", "地下1200个")));
        assertEquals(List.of("基本信息", "销售信息", "小区概况"), house.tabAdapter.getData());
    }

    @Test
    public void detailWithoutPhoneConsultantsOrNewsAndAnUnknownProject() {
        // Project 1004 has no phone, consultants, news or house types.
        BuildDetailActivity a = detail("1004");
        waitUntil(() -> a.binding.rvHouseTypeTitle.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.binding.llConsultant.getVisibility());
        assertEquals("楼盘动态(0)", a.binding.tvKsfyTitle.getText().toString());
        assertEquals("主力户型 (0)", a.binding.tvNewlyTime.getText().toString());
        ShadowToast.reset();
        a.binding.tvTelephone.performClick();
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        a.binding.tvKsfyTitle.performClick();
        a.binding.tvContact.performClick();
        // Neither the news title nor the contact label starts a screen when there is nothing to
        // show.
        assertNull(shadowOf(a).getNextStartedActivity());

        ShadowToast.reset();
        BuildDetailActivity unknown = AppTestBase.<BuildDetailActivity>open(
                Router.getInstance().build("/buildings/BuildDetailActivity").withString("saleId", "9999")).get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("楼盘不存在", ShadowToast.getTextOfLatestToast());
        assertNull(unknown.detailBean);
        unknown.binding.tvDiscountNotice.performClick();
        unknown.binding.tvHouseAddress.performClick();
        // With no detail loaded, the discount and address labels start nothing either.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void followWithAnExpiredSessionIsRefused() {
        signIn();
        // The token is replaced after sign-in, so the follow request carries a session the server
        // refuses.
        SpUtils.put(AppPaths.tokenKey, "expired-token");
        BuildDetailActivity a = detail("1003");
        boolean before = a.detailBean.isFollow();
        String label = a.binding.tvAttention.getText().toString();
        ShadowToast.reset();
        a.binding.tvAttention.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // A refused request changes neither the follow flag nor its label.
        assertEquals(before, a.detailBean.isFollow());
        assertEquals(label, a.binding.tvAttention.getText().toString());
    }

    // ---- media ----------------------------------------------------------------------------

    @Test
    public void houseTypesFilterByRoomsAndOpenTheFloorPlans() {
        BuildDetailActivity a = detail("1001");
        // The main house types label opens the list of all types.
        a.binding.tvNewlyTime.performClick();
        BuildAllHouseTypeActivity types = follow(a, BuildAllHouseTypeActivity.class).get();
        waitUntil(() -> types.adapter.getData().size() > 0);
        idle();
        // Each room chip shows its count: 1 + 2 + 1 types.
        assertEquals(List.of("2室(1)", "3室(2)", "4室(1)"), shown(types.binding.houseIndexRecyclerView));
        assertTrue(shown(types.binding.houseTypeRecyclerView).contains("2室2厅1卫  89.0㎡"));

        row(types.binding.houseIndexRecyclerView, 1).performClick();
        // Chip 1 is the three-room group, so the list narrows to its two types.
        waitUntil(() -> types.adapter.getData().size() == 2);
        idle();
        List<String> rows = shown(types.binding.houseTypeRecyclerView);
        assertTrue(rows.toString(), rows.containsAll(List.of("3室2厅2卫  115.0㎡", "3室2厅2卫  126.0㎡")));

        row(types.binding.houseTypeRecyclerView, 0).performClick();
        BuildAlbumActivity album = follow(types, BuildAlbumActivity.class).get();
        // The album opens on the catalog of the tapped type's floor plans.
        assertEquals("户型图", album.catalogs.get(album.binding.viewPager.getCurrentItem()));

        types.binding.toolbar.rightImage.performClick();
        // The toolbar's right icon dials the project's sales number.
        assertEquals("0898-66660001", dialed(types));
    }

    @Test
    public void albumPreviewCountsWithinACatalogAndReturnsToIt() {
        BuildDetailActivity a = detail("1001");
        waitUntil(() -> a.houseTypeAdapter != null);
        row(a.binding.rvHouseType, 0).performClick();
        BuildAlbumActivity album = follow(a, BuildAlbumActivity.class).get();
        idle();
        // an image without a catalog goes under 未分类; the floor plans tab is selected
        assertEquals(List.of("效果图", "实景图", "户型图", "未分类"), album.catalogs);
        // Index 2 is the 户型图 catalog's place in the list above.
        assertEquals(2, album.binding.viewPager.getCurrentItem());

        AlbumDetailFragment plans = null;
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by the catalog of their first image, not by position, so each
            // held fragment needs at least one image.
            if (f instanceof AlbumDetailFragment && "户型图".equals(((AlbumDetailFragment) f).albumBeans.get(0).getCatalog())) {
                plans = (AlbumDetailFragment) f;
            }
        }
        assertNotNull(plans);
        row(plans.binding.recyclerView, 0).performClick();
        Intent opened = shadowOf(album).getNextStartedActivity();
        assertEquals(BuildPreviewImageActivity.class.getName(), opened.getComponent().getClassName());
        BuildPreviewImageActivity preview = Robolectric.buildActivity(BuildPreviewImageActivity.class, opened).setup().get();
        // The title is the catalog, four spaces, then the place within that catalog: one floor
        // plan, so 1/1.
        assertEquals("户型图    1/1", preview.binding.toolbar.titleView.getText().toString());

        // paging to the first image shows its catalog and place in it; back hands that catalog over
        preview.binding.viewPager.setCurrentItem(1);
        // Page 1 is the 2nd of the 2 images in 效果图, so the counter counts within the catalog, not
        // across the pager.
        assertEquals("效果图    2/2", preview.binding.toolbar.titleView.getText().toString());
        preview.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        Intent back = shadowOf(preview).getResultIntent();
        assertEquals("效果图", back.getStringExtra("typeName"));
        // The result is handed back by hand; the album then selects the returned catalog, index 0.
        shadowOf(album).receiveResult(opened, Activity.RESULT_OK, back);
        idle();
        assertEquals(0, album.binding.viewPager.getCurrentItem());
    }

    // ---- map ------------------------------------------------------------------------------

    @Test
    public void addressOpensTheMap() throws Exception {
        BuildDetailActivity a = detail("1001");
        a.binding.tvHouseAddress.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BuildMapActivity.class.getName(), next.getComponent().getClassName());
        // The project travels to the map screen as a serializable extra.
        assertNotNull(next.getSerializableExtra("buildLPBean"));
        BuildMapActivity map = Robolectric.buildActivity(BuildMapActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, map.binding.mapView.getVisibility());
        // The map view sits directly under the layout's root.
        assertSame(map.binding.getRoot(), map.binding.mapView.getParent());

        // centred on the project (latitude by, longitude bx) with one marker there
        MapStatus status = (MapStatus) kept(map.binding.mapView.getMap(), "mapStatus");
        assertEquals(19.9875, status.target.latitude, 1e-9);
        assertEquals(110.3036, status.target.longitude, 1e-9);
        List<?> overlays = (List<?>) kept(map.binding.mapView.getMap(), "overlays");
        // Exactly one marker, at the same point as the centre.
        assertEquals(1, overlays.size());
        LatLng marker = (LatLng) kept(overlays.get(0), "position");
        assertEquals(List.of(19.9875, 110.3036), List.of(marker.latitude, marker.longitude));
    }

    /** What the Baidu map stand-in keeps of the map (it has no getters the app calls). */
    static Object kept(Object o, String field) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared by the object's own class, so a field
        // inherited from a superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(o);
    }

    // ---- consultants and news -------------------------------------------------------------

    @Test
    public void consultantsAreListedAndDialed() {
        BuildDetailActivity a = detail("1001");
        a.binding.tvContact.performClick();
        BuildConsultantsActivity c = follow(a, BuildConsultantsActivity.class).get();
        waitUntil(() -> c.adapter.getData().size() > 0);
        idle();
        assertEquals("椰海花园", c.binding.name.getText().toString());
        // The count label counts the consultants listed below.
        assertEquals("3名置业顾问", c.binding.num.getText().toString());
        assertTrue(shown(c.binding.recyclerView).containsAll(List.of("陈晓", "林海", "王婷")));

        row(c.binding.recyclerView, 1).findViewById(R.id.iv_consultant_phone).performClick();
        // A consultant's phone icon dials that consultant's own number, not the project line that
        // the toolbar dials.
        assertEquals("13907550002", dialed(c));
        c.binding.commonToolbar.rightImage.performClick();
        assertEquals("0898-66660001", dialed(c));
    }

    @Test
    public void projectNewsCanBeLikedAndTheLikeIsKept() {
        signIn();
        BuildDetailActivity a = detail("1001");
        a.binding.tvKsfyTitle.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        // The captured intent is built into a screen here and again below, so the second copy
        // reloads from the server.
        BuildHouseDynamicsActivity news = Robolectric.buildActivity(BuildHouseDynamicsActivity.class, opened).setup().get();
        waitUntil(() -> news.adapter.getData().size() == 3);
        idle();
        List<String> titles = new ArrayList<>();
        for (ArticleBean b : news.adapter.getData()) titles.add(b.getTitle());
        // Three items, in the server's order.
        assertEquals(List.of("椰海花园3号楼取得预售许可", "椰海花园五一认筹活动开启", "椰海花园示范区开放"), titles);

        ArticleBean first = news.adapter.getData().get(0);
        boolean liked = first.getAlreadyHit();
        int count = first.getHitNum();
        ShadowToast.reset();
        // The num view is both the like control and its count.
        row(news.binding.recyclerView, 0).findViewById(R.id.num).performClick();
        waitUntil(() -> first.getAlreadyHit() != liked);
        idle();
        // For example, 5 likes not yet liked gives 6, and 5 already liked gives 4.
        int now = liked ? count - 1 : count + 1;
        assertEquals(liked ? "取消点赞成功" : "点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(now), ((android.widget.TextView) row(news.binding.recyclerView, 0).findViewById(R.id.num)).getText().toString());

        BuildHouseDynamicsActivity reopened = Robolectric.buildActivity(BuildHouseDynamicsActivity.class, opened).setup().get();
        waitUntil(() -> reopened.adapter.getData().size() == 3);
        ArticleBean kept = reopened.adapter.getData().get(0);
        assertEquals(!liked, kept.getAlreadyHit());
        // The reopened screen shows the new like state and count, so the server kept them.
        assertEquals(now, kept.getHitNum());

        // and back
        row(reopened.binding.recyclerView, 0).findViewById(R.id.num).performClick();
        waitUntil(() -> kept.getAlreadyHit() == liked);
        // Undoing the like restores the starting count.
        assertEquals(count, kept.getHitNum());
        assertEquals(liked ? "点赞成功" : "取消点赞成功", ShadowToast.getTextOfLatestToast());

        row(reopened.binding.recyclerView, 1).performClick();
        Intent article = shadowOf(reopened).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // Row 1 opens its article by id; the default 0 would mean the extra is missing.
        assertEquals(4002, article.getIntExtra("articleId", 0));
        reopened.binding.toolbar.rightImage.performClick();
        // The news screen's toolbar icon also dials the project line.
        assertEquals("0898-66660001", dialed(reopened));
    }
}
