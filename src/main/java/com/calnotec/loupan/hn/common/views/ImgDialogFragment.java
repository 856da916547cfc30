/*
 * Shows one drawable in a dialog. onCreateView builds a bare ImageView from imageRes,
 * onSaveInstanceState keeps that id across recreation, and onStart makes the window transparent
 * and full width. A tap on the image or outside it closes the dialog.
 */
package com.calnotec.loupan.hn.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shows one picture over the page; a tap anywhere closes it. The image must be set before the
 * dialog is shown.
 */
public class ImgDialogFragment extends DialogFragment {

    private static final String KEY_IMAGE_RES = "imageRes";

    /**
     * 0 means no image. Without the saved state, a recreated fragment would come back with 0.
     */
    public int imageRes;

    public void setImageRes(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved id replaces the field after recreation. If the key is missing, the current
            // value is kept.
            imageRes = savedInstanceState.getInt(KEY_IMAGE_RES, imageRes);
        }
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 0 is never a valid resource id, so it leaves the view empty instead of failing.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        imageView.setOnClickListener(v -> dismiss());
        return imageView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_IMAGE_RES, imageRes);
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no window to style when the fragment has no dialog.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // Only the picture is seen: the window is transparent and as wide as the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height wraps the image, so the picture alone sets the dialog's height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
