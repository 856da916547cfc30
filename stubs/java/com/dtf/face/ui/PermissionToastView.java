// Stand-in for the DTF face SDK (com.dtf.face): the banner that tells the user why a permission is
// asked for: a title and a message, one under the other.
package com.dtf.face.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionToastView extends LinearLayout {

    public PermissionToastView(Context context, String title, String message) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        addView(messageView);
    }
}
