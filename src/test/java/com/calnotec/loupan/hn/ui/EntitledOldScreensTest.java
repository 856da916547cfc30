/*
 * Walks the older qualification flow: the about page, the type screen, the details screen with its
 * submit dialogs, and the state screen with its review results, plus the routes from the home grid
 * and profile by application status. Loads are asynchronous, so every wait polls: loaded waits for
 * the type screen's applicant record, and next drains started intents until one of the wanted
 * class appears. Three seeded accounts cover the cases: 13800000001 has details and is unmarried,
 * 13800000002 has handed nothing in, 13800000003 is married and was refused.
 */
package com.calnotec.loupan.hn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.activity.entitled.AboutEntitledActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledCardTypeActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledChildrenListActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledDetailsActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledStateActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledTypeActivity;
import com.calnotec.loupan.hn.ui.activity.entitled.EntitledUserActivity;
import com.calnotec.loupan.hn.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testing.AppTestBase;

/**
 * The older version's purchase-qualification screens (ui/activity/entitled) against the stand-in
 * server (stubserver.OldEntitledModule).
 */
@RunWith(RobolectricTestRunner.class)
public class EntitledOldScreensTest extends OldScreenTestBase {

    /** Signs in (AppTestBase keeps the token where the old client sends it from). */
    private static void signInOld(String phone, String password) {
        signIn(phone, password);
        // Clears the sign-in's own toasts so later showedToast checks see only the screen's.
        ShadowToast.reset();
    }

    private static EntitledTypeActivity loaded(EntitledTypeActivity type) {
        // Polls until the type screen holds the applicant record that the server returned.
        waitUntil(() -> ReflectionHelpers.getField(type, "userStopentity") != null);
        return type;
    }

    /** Waits for the screen the activity starts next (past system intents such as permission requests). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda keep the match it found.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            // Every started intent is consumed and the last matching one is kept; the screen is
            // built with setup so it runs its whole start-up.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    private static void clickInLatestDialog(int id) {
        // Finds the button by id inside the dialog's own view, so it works with a custom layout
        // and not only with standard dialog buttons.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getWindow().getDecorView().findViewById(id));
    }

    @Test
    public void applicantChecksAndSubmitsApplicationThenSeesItWaitingForReview() {
        signInOld("13800000001", "a123456");
        AboutEntitledActivity about = Robolectric.buildActivity(AboutEntitledActivity.class).setup().get();
        click(about.findViewById(R.id.tv_submit));
        EntitledTypeActivity type = loaded(follow(about, EntitledTypeActivity.class).get());

        // The type screen goes straight to details, since this applicant needs no spouse before
        // submitting.
        click(type.findViewById(R.id.tv_submit)); // applicant saved, unmarried: no spouse needed
        EntitledDetailsActivity details = follow(type, EntitledDetailsActivity.class).get();
        waitUntil(() -> "张三".equals(text(details, R.id.tv_name)));
        assertEquals("未婚", text(details, R.id.tv_marital_status));
        assertEquals("确认提交", text(details, R.id.tv_submit));

        click(details.findViewById(R.id.tv_submit));
        clickInLatestDialog(R.id.tv_submit); // 确认提交
        // The result dialog shows only after the server answers, so the test polls for its text.
        waitUntil(() -> texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains("购房资格已提交！"));
        clickInLatestDialog(R.id.tv_submit); // 好的
        assertTrue(details.isFinishing());
        // After the second dialog's button the details screen closes with result code 104.
        assertEquals(104, shadowOf(details).getResultCode());

        EntitledStateActivity state = Robolectric.buildActivity(EntitledStateActivity.class).setup().get();
        waitUntil(() -> text(state, R.id.tv_state).equals("您的购房资格申请提交成功，请等待管理员审核"));
    }

    @Test
    public void refusedApplicationShowsReasonsAndGoesBackForTheMissingSpouse() {
        signInOld("13800000003", "c123456");
        EntitledStateActivity state = Robolectric.buildActivity(EntitledStateActivity.class).setup().get();
        waitUntil(() -> text(state, R.id.tv_state).equals("您的购房资格申请审核不通过"));
        assertEquals("未添加配偶信息，家庭成员信息不完整", text(state, R.id.tv_content));
        assertEquals("基本信息：刚需，本省户籍", text(state, R.id.tv_info));
        // One line per family member with its review result, each ended by a newline.
        assertEquals("王五:认证通过\n王小五:认证未通过\n", text(state, R.id.tv_content2));

        click(state.findViewById(R.id.tv_submit));
        EntitledDetailsActivity details = follow(state, EntitledDetailsActivity.class).get();
        // For a refused application the details screen's button is relabelled for resubmission.
        waitUntil(() -> "重新提交审核".equals(text(details, R.id.tv_submit)));
        click(details.findViewById(R.id.tv_submit));
        EntitledTypeActivity type = loaded(next(details, EntitledTypeActivity.class));

        // Submit is refused while a married applicant has no spouse, yet the rows below still open
        // their screens.
        click(type.findViewById(R.id.tv_submit)); // married, no spouse yet
        assertTrue(ShadowToast.showedToast("请先添加配偶信息"));
        click(type.findViewById(R.id.rl_spouse));
        EntitledCardTypeActivity cardType = follow(type, EntitledCardTypeActivity.class).get();
        // The card-type chooser is opened here for the spouse, which its title shows.
        assertEquals("请选择配偶身份", text(cardType, R.id.tv_title));

        click(type.findViewById(R.id.rl_children));
        EntitledChildrenListActivity children = follow(type, EntitledChildrenListActivity.class).get();
        // Only the list's children arrive from the server, so the test waits for the stored child.
        waitUntil(() -> texts(children.getWindow().getDecorView()).contains("王小五"));
        click(children.findViewById(R.id.tv_title_right)); // 编辑
        click(children.findViewById(R.id.tv_add));          // 删除, nothing chosen
        assertTrue(ShadowToast.showedToast("请先选择要删除子女"));
    }

    @Test
    public void handedInApplicationOpensItsStateFromTheHomeGridAndTheProfile() {
        MainActivity main = home("13800000003", "c123456");
        waitUntil(() -> text(main, R.id.home_gfzc_title).equals("政策专题")); // the topics' flipper is laid out
        // the flipper's listener sets the title; the title's new layout must not lay the flipper out again
        int[] layouts = {0};
        // The listener counts only layouts after this point, so any count at all means the title's
        // new layout reached the flipper.
        main.findViewById(R.id.house_flipper).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layouts[0]++);
        main.findViewById(R.id.home_gfzc_title).requestLayout();
        for (int task = 0; task < 200; task++) shadowOf(Looper.getMainLooper()).runOneTask(); // bounded: an endless relayout would never idle
        assertEquals(0, layouts[0]);
        click(bound(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout_item)); // 购房资格
        // A refused application still counts as handed in, so the tile opens the state screen, not
        // the about page.
        assertEquals(EntitledStateActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        click(main.findViewById(R.id.iv_my));
        waitUntil(() -> shown(main).contains("审核未通过")); // the review of showInfo's zgsc
        click(main.findViewById(R.id.ll_qualification));
        // The profile's qualification row leads to the same state screen as the grid tile.
        assertEquals(EntitledStateActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void withoutApplicationTheHomeGridOpensTheAboutPage() {
        MainActivity main = home("13800000002", "b123456"); // no application handed in
        click(bound(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout_item)); // 购房资格
        // With no application the same tile opens the about page instead.
        assertEquals(AboutEntitledActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void newApplicantMustAddOwnDetailsFirst() {
        signInOld("13800000002", "b123456");
        EntitledTypeActivity type = loaded(Robolectric.buildActivity(EntitledTypeActivity.class).setup().get());
        // All four rows are refused until the applicant is added; resetting toasts for each row
        // makes each press prove its own toast.
        for (int row : new int[]{R.id.rl_spouse, R.id.rl_children, R.id.rl_replenish, R.id.tv_submit}) {
            ShadowToast.reset();
            click(type.findViewById(row));
            assertTrue(ShadowToast.showedToast("请先添加申购人信息"));
        }
        // The submit row must not have reached the details screen.
        assertFalse(started(type, EntitledDetailsActivity.class));

        click(type.findViewById(R.id.rl_requisitioner));
        Intent next = shadowOf(type).peekNextStartedActivity();
        assertEquals("", next.getStringExtra("grsf")); // not real-name verified: ID card details asked
        EntitledUserActivity user = follow(type, EntitledUserActivity.class).get();
        click(user.findViewById(R.id.tv_submit));
        // The user screen's first check is the front of the ID card, matching the empty grsf
        // passed on.
        assertTrue(ShadowToast.showedToast("请点击扫描本人身份证正面"));
    }
}
