/*
 * Binds the permission-detail layout's toolbar and its content, manager-permission and title texts
 * to final fields. inflate loads the layout and hands its root to bind, which checks the four
 * children in order and throws with the resource name of the first one absent; otherwise it
 * returns an instance whose getRoot() is the layout root.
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

public final class PermissionSettingDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up under R.id.commonToolbar, the same id the permission list layout uses.
     */
    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView managerPermissionText;

    @NonNull
    public final TextView titleText;

    public PermissionSettingDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbar toolbar, @NonNull TextView contentText,
            @NonNull TextView managerPermissionText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentText = contentText;
        this.managerPermissionText = managerPermissionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, leaving placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching, if requested, is done after inflation, so the layout root rather than parent
        // is what goes to bind.
        View root = inflater.inflate(R.layout.personal_activity_permission_setting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionSettingDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each failed lookup breaks out of this block with id still set, so one error path serves
        // all four views.
        missingId: {
            id = R.id.commonToolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvManagerPermission;
            TextView managerPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (managerPermissionText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new PermissionSettingDetailBinding((LinearLayout) rootView, toolbar, contentText,
                    managerPermissionText, titleText);
        }
        // For example, with tvTitle absent but the other three present, every check passes until
        // the last and the message ends in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
