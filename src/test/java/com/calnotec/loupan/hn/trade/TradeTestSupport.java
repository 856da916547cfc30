package com.calnotec.loupan.hn.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.acts.MySignActivity;
import com.calnotec.loupan.hn.trade.acts.choice_signet.ChoiceSignetActivity;
import com.calnotec.loupan.hn.trade.acts.draw_sign.DrawSignActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import router.Router;
import app.config.AppPaths;
import storage.SpUtils;
import storage.StorageDirs;
import testing.AppTestBase;

/**
 * What the trade screen tests share: a fresh trade state at the stand-in server and 张三 signed in
 * before each test, and the user's moves (taps, strokes, dialog buttons, list rows).
 */
public abstract class TradeTestSupport extends AppTestBase {

    @Before
    public void freshTradeStateAndSignIn() {
        // The server reloads stubserver/trade.json when its trade state is empty.
        JsonObject state = server().store().module("trade");
        synchronized (server().store()) {
            for (String key : new ArrayList<>(state.keySet())) state.remove(key);
        }
        // A new test is a new app with its own folders; the app keeps them in statics made once per process.
        AppPaths.pdfDir = StorageDirs.getDir("pdf");
        AppPaths.pdfCacheDir = StorageDirs.getCacheDir("pdf_cache");
        // FileProvider keeps the roots it read for an authority in a static cache as well.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SpUtils.put("sp_division_id", "");
        signIn("13800000001", "a123456");
        ShadowToast.reset();
    }

    /** The server's record of a contract. */
    static JsonObject contract(String contractId) {
        synchronized (server().store()) {
            for (JsonElement e : server().store().module("trade").getAsJsonArray("contracts")) {
                if (contractId.equals(e.getAsJsonObject().get("contractId").getAsString())) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no contract " + contractId);
    }

    static String status(String contractId) {
        synchronized (server().store()) {
            return contract(contractId).get("status").getAsString();
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Butterknife-style listeners take one click per main-looper turn. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        if (!waitFor(() -> text.equals(toast()), 10_000)) {
            throw new AssertionError("expected toast <" + text + "> but was <" + toast() + ">");
        }
    }

    /** A finger down and up on the view without moving. */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    /** A tap on a signing box (it handles its own touches). */
    static void tapBox(View box) {
        long t = SystemClock.uptimeMillis();
        box.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** One handwritten stroke on the board, then the pause after which the board reports it. */
    static void stroke(View board) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{40, 40}, {70, 90}, {110, 130}, {150, 90}, {190, 160}};
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (int i = 1; i < points.length; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, points[4][0], points[4][1], 0));
        idleFor(600);
    }

    /** Texts of the rows the list shows, one string per row. */
    static List<String> rows(RecyclerView list) {
        idleFor(50);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return out;
    }

    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        click(holder.itemView);
    }

    /** The contract list as the home screen opens it (enterType 1: the signed ones), once loaded. */
    static MySignActivity openMySign(int enterType) {
        Router.Postcard card = Router.getInstance().build("/trade/MySignActivity");
        if (enterType != 0) card.withInt("enterType", enterType);
        MySignActivity list = AppTestBase.<MySignActivity>open(card).get();
        waitUntil(() -> !list.signAdapter.getData().isEmpty());
        idleFor(50);
        return list;
    }

    static int indexOf(MySignActivity list, String contractId) {
        List<MySignBean> data = list.signAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (contractId.equals(data.get(i).getContractId())) return i;
        }
        throw new AssertionError(contractId + " is not listed");
    }

    static List<String> listedIds(MySignActivity list) {
        List<String> ids = new ArrayList<>();
        for (MySignBean bean : list.signAdapter.getData()) ids.add(bean.getContractId());
        return ids;
    }

    static MySignBean listed(MySignActivity list, String contractId) {
        return list.signAdapter.getData().get(indexOf(list, contractId));
    }

    /** Opens the to-sign list and taps the contract's row; the screen it opens, started. */
    static <T extends Activity> ActivityController<T> openFromList(int enterType, String contractId, Class<T> type) {
        MySignActivity list = openMySign(enterType);
        clickRow(list.binding.recyclerView, indexOf(list, contractId));
        ActivityController<T> next = follow(list, type);
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
            // the list's own start, so that nextForResult sees only what the opened screen starts
        }
        idleFor(50);
        return next;
    }

    /** The dialog fragment shown under the tag, once it is on screen. */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits out the dialog's countdown and presses its confirm button. */
    static void confirmAfterCountdown(FragmentActivity activity, String tag) {
        DialogFragment dialog = dialog(activity, tag);
        TextView submit = dialog.requireView().findViewById(R.id.tv_submit);
        idleFor(6000);
        click(submit);
    }

    static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result", next);
        return next;
    }

    /**
     * The hand-writing screen's answer (result 303) for the signer's name: the merged signature as a
     * base64 PNG with its output size. Robolectric's legacy graphics (the only mode on linux-aarch64)
     * draws no ink on a canvas, so DrawSignActivity refuses every stroke there as unclear; the
     * screens that ask for a signature get here the answer it gives on a device.
     */
    static Intent handwrittenSignature(Intent drawIntent) {
        assertEquals(DrawSignActivity.class.getName(), drawIntent.getComponent().getClassName());
        int chars = drawIntent.getStringExtra("signName").length();
        BufferedImage image = new BufferedImage(80 * chars, 80, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(6));
        for (int i = 0; i < chars; i++) g.drawLine(80 * i + 10, 60, 80 * i + 70, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        double scale = chars == 1 ? 1.2 : chars == 2 ? 0.9 : 0.8;
        return new Intent()
                .putExtra("bitmap", Base64.getEncoder().encodeToString(png.toByteArray()))
                .putExtra("outWidth", (int) (80 * chars * scale))
                .putExtra("outHeight", (int) (80 * scale));
    }

    /** Picks the first seal the seal screen lists (result 771). */
    static Intent pickFirstSeal(Intent choiceIntent) {
        ChoiceSignetActivity choice = Robolectric.buildActivity(ChoiceSignetActivity.class, choiceIntent).setup().get();
        waitUntil(() -> !choice.signetAdapter.getData().isEmpty());
        clickRow(choice.binding.recyclerView, 0);
        assertEquals(771, shadowOf(choice).getResultCode());
        return shadowOf(choice).getResultIntent();
    }

    /** The child views of the page that are signing boxes. */
    static List<View> boxes(ViewGroup page) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof com.raltedor.pdf.drawer.view.DragView) out.add(page.getChildAt(i));
        }
        return out;
    }
}
