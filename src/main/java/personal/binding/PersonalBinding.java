/*
 * Binds the personal layout's children to final fields: a CircleImageView avatar, three
 * LinearLayout rows for avatar, phone and status, a toolbar, and name, phone and status texts.
 * Both inflate overloads route to bind, which resolves the eight children by id in a fixed order
 * and constructs the binding only when all of them are found; the first absent one is reported by
 * its resource name. The layout must declare a CircleImageView under R.id.ivAvatar for the typed
 * lookup to succeed.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PersonalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as CircleImageView; a view of another class under R.id.ivAvatar fails at the
     * assignment in bind rather than as a missing view.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final LinearLayout avatarLayout;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView statusText;

    public PersonalBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull LinearLayout avatarLayout, @NonNull LinearLayout phoneLayout,
            @NonNull LinearLayout statusLayout, @NonNull CommonToolbar toolbar,
            @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.phoneLayout = phoneLayout;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root itself, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.personal_activity_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups break here on the first null, so id names that view and the constructor is never
        // called with a null child.
        missingId: {
            id = R.id.ivAvatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.llAvatar;
            LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.llPhone;
            LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.llStatus;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            // Looked up under R.id.toolbar, unlike the permission layouts, which use
            // R.id.commonToolbar.
            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, or it throws ClassCastException.
            return new PersonalBinding((LinearLayout) rootView, avatar, avatarLayout, phoneLayout,
                    statusLayout, toolbar, nameText, phoneText, statusText);
        }
        // For instance, a layout lacking llPhone passes the ivAvatar and llAvatar checks, then
        // stops with id at R.id.llPhone and a message ending in id/llPhone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
