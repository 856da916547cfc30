package com.calnotec.loupan.hn.ui;

import android.app.Activity;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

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
}
