package com.calnotec.loupan.hn.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.activity.main.MainActivity;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import testing.AppTestBase;

/** What the older version's screen tests read off a screen. */
abstract class OldScreenTestBase extends AppTestBase {

    /** The texts shown on the screen. */
    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The laid-out row of a RecyclerView at the adapter position. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** A row of the list's adapter, made and bound apart from the layout. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The older home (ui.activity.main.MainActivity) of the user signed in, located in 海口, once it shows its projects. */
    static MainActivity home(String phone, String password) {
        signIn(phone, password);
        System.setProperty("baidu.location.city", "海口市");
        System.setProperty("baidu.location.adcode", "460100");
        SharePreferHelper.setCityName("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitUntil(() -> shown(main).contains("椰海花园"));
        return main;
    }

    /** One stroke across a handwriting pad. */
    static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 95, 70, 0));
    }

    /** Opens the title bar menu and taps the line with the text. */
    static void menu(Activity screen, String item) {
        click(screen.findViewById(R.id.btn_image_right));
        ViewGroup lines = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (item.equals(((TextView) lines.getChildAt(i)).getText().toString())) {
                click(lines.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu line " + item + " in " + texts(lines));
    }
}
