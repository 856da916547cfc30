/*
 * Popup menu built by hand from a vertical LinearLayout, one TextView per ActionItem. Adding an
 * item or changing the choice rebuilds every line, so colours and click indexes follow the items
 * list. A tap first marks that item chosen, then dismisses, then hands the item and its index to
 * the listener if one is set.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnotec.loupan.hn.common.bean.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu of ActionItems under an anchor view, one line per item showing the item's name. A tap
 * marks the item chosen, closes the popup and reports the item with its index.
 */
public class ActionPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    public final Context context;
    public final List<ActionItem> items = new ArrayList<>();
    public final LinearLayout listView;
    public OnItemClickListener onItemClickListener;

    public ActionPopupWindow(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setBackgroundColor(Color.WHITE);
        setContentView(listView);
        // Focusable and outside-touchable let Back or a tap outside close the popup; the
        // transparent drawable leaves the white list as the only visible background.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItem(ActionItem item) {
        if (item != null) {
            items.add(item);
            // Every add rebuilds all lines; null items are dropped so refresh never meets one.
            refresh();
        }
    }

    public void addAction(ActionItem item) {
        addItem(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Marks the item at index as the chosen one and every other item as not chosen.
     */
    public void setSelectedIndex(int index) {
        for (int i = 0; i < items.size(); i++) {
            // An index outside the list, e.g. -1, leaves every item unchosen.
            items.get(i).setChoice(i == index);
        }
        refresh();
    }

    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public final void refresh() {
        listView.removeAllViews();
        int padding = dp(12);
        for (int i = 0; i < items.size(); i++) {
            // Each line keeps the index it was built with; this stays right because any change to
            // items rebuilds all lines.
            final int position = i;
            ActionItem item = items.get(i);
            TextView line = new TextView(context);
            // getTitle() must be non-null, or the rebuild throws.
            line.setText(item.getTitle().getName());
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            line.setTextColor(item.isChoice() ? Color.parseColor("#1E7CF5") : Color.parseColor("#333333"));
            line.setPadding(padding * 2, padding, padding * 2, padding);
            line.setOnClickListener(v -> onItemClicked(position));
            listView.addView(line);
        }
    }

    private void onItemClicked(int position) {
        // Marking runs before the listener, so the item it receives already reports isChoice() as
        // true.
        setSelectedIndex(position);
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(items.get(position), position);
        }
    }

    private int dp(int dp) {
        // Converts with the screen density and truncates: 12 dp at density 2.0 gives 24 px, at 1.5
        // gives 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
