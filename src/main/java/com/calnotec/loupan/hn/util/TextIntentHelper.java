/*
 * Turns a HomeNote's text into a SpannableString in which every occurrence of each named link is
 * coloured and clickable, with clicks going to the listener given at construction. The context,
 * note and listener are fixed at construction. getClickableSpan reads the note on each call, so it
 * follows the note's current text and links.
 */
package com.calnotec.loupan.hn.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.modle.entity.HomeNote;

/**
 * Makes the words of a note that its links name clickable: a click hands the page title (the
 * name without 《》) and its address to the listener, which opens the page.
 */
public class TextIntentHelper {

    public interface OnLinkClickListener {
        void onLinkClick(String title, String url);
    }

    private final Context context;
    private final HomeNote note;
    private final OnLinkClickListener listener;

    public TextIntentHelper(Context context, HomeNote note, OnLinkClickListener listener) {
        this.context = context;
        this.note = note;
        this.listener = listener;
    }

    public CharSequence getClickableSpan() {
        // A null note text is treated as empty, so no link name can match and no spans are added.
        String text = note.getNote() == null ? "" : note.getNote();
        SpannableString spannableString = new SpannableString(text);
        // With no links, the plain text is returned with no styling.
        if (note.getLinks() == null) {
            return spannableString;
        }
        for (HomeNote.Link link : note.getLinks()) {
            // An empty name is skipped, because indexOf("") would match at every position.
            if (link.getName() == null || link.getName().isEmpty()) {
                continue;
            }
            // Only the title drops the brackets: "《Rules》" gives "Rules", while the matching and
            // the span still use the full bracketed name.
            final String title = link.getName().replace("《", "").replace("》", "");
            final String url = link.getUrl();
            // The search resumes one character after the last match, so overlapping occurrences
            // also get spans; the loop ends when indexOf returns -1.
            for (int start = text.indexOf(link.getName()); start >= 0; start = text.indexOf(link.getName(), start + 1)) {
                int end = start + link.getName().length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onLinkClick(title, url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Overriding without calling super also skips the default link colour, so
                        // the colour comes from the ForegroundColorSpan set on the same range
                        // below.
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_799AE2)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
