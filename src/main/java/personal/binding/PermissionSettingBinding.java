/*
 * Binds the permission-settings layout: a toolbar plus five LinearLayout rows and five TextViews
 * for camera, gallery, location, read/write and record. inflate loads the layout and defers to
 * bind, which fetches all eleven children by id in order and builds an instance only once every
 * one is found. The first absent child halts the chain and is reported by its resource name in a
 * NullPointerException. Callers attach getRoot() and then read the public fields, which never
 * change after construction.
 */
package personal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class PermissionSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from R.id.commonToolbar, not R.id.toolbar, so the layout must use that id.
     */
    @NonNull
    public final CommonToolbar toolbar;

    /**
     * The five row layouts are looked up before the five texts; all ten are required, so removing
     * any of them from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout cameraLayout;

    @NonNull
    public final LinearLayout galleryLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout readWriteLayout;

    @NonNull
    public final LinearLayout recordLayout;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final TextView galleryText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView readWriteText;

    @NonNull
    public final TextView recordText;

    public PermissionSettingBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbar toolbar, @NonNull LinearLayout cameraLayout,
            @NonNull LinearLayout galleryLayout, @NonNull LinearLayout locationLayout,
            @NonNull LinearLayout readWriteLayout, @NonNull LinearLayout recordLayout,
            @NonNull TextView cameraText, @NonNull TextView galleryText,
            @NonNull TextView locationText, @NonNull TextView readWriteText,
            @NonNull TextView recordText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
        this.locationLayout = locationLayout;
        this.readWriteLayout = readWriteLayout;
        this.recordLayout = recordLayout;
        this.cameraText = cameraText;
        this.galleryText = galleryText;
        this.locationText = locationText;
        this.readWriteText = readWriteText;
        this.recordText = recordText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving placement of getRoot() to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_activity_permission_setting, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws; the returned
        // binding's root then sits inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionSettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Acts as the single exit for the eleven lookups: each null result breaks here, leaving id
        // at the view that failed.
        missingId: {
            id = R.id.commonToolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.llCamera;
            LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraLayout == null) {
                break missingId;
            }

            id = R.id.llGallery;
            LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
            if (galleryLayout == null) {
                break missingId;
            }

            id = R.id.llLocation;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            // The id is llReadAndWrite while the field is readWriteLayout; the same holds for
            // tvReadAndWrite and readWriteText.
            id = R.id.llReadAndWrite;
            LinearLayout readWriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (readWriteLayout == null) {
                break missingId;
            }

            id = R.id.llRecord;
            LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            // Text lookups start only after every row layout is found, so a missing row is
            // reported ahead of any missing text.
            id = R.id.tvCamera;
            TextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.tvGallery;
            TextView galleryText = ViewBindings.findChildViewById(rootView, id);
            if (galleryText == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tvReadAndWrite;
            TextView readWriteText = ViewBindings.findChildViewById(rootView, id);
            if (readWriteText == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            TextView recordText = ViewBindings.findChildViewById(rootView, id);
            if (recordText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast needs the layout's root to
            // be a LinearLayout.
            return new PermissionSettingBinding((LinearLayout) rootView, toolbar, cameraLayout,
                    galleryLayout, locationLayout, readWriteLayout, recordLayout, cameraText, galleryText,
                    locationText, readWriteText, recordText);
        }
        // For example, if only tvRecord is absent, id is R.id.tvRecord and the message ends with
        // id/tvRecord.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
