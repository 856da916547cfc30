/*
 * Binds the edit_form layout to typed references for two text inputs, a CommonToolbar and an inner
 * LinearLayout under a RelativeLayout root. The inflate overloads create the view tree and pass it
 * to bind, and bind can also take a root that is already inflated. Lookups run in a fixed order,
 * and the first missing id aborts the whole bind with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;

public final class EditFormBinding implements ViewBinding {
    /**
     * The root view of the generated layout.
     */
    @NonNull
    public final RelativeLayout rootView;


    @NonNull
    public final EditText editText1;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final LinearLayout layout;

    public EditFormBinding(
            @NonNull RelativeLayout rootView,

            @NonNull EditText editText1,
            @NonNull CommonToolbar toolbar,
            @NonNull EditText editText2,
            @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.toolbar = toolbar;
        this.editText2 = editText2;
        this.layout = layout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params and the
        // root is added at most once.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so the parent must not be null here or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in the order edit_input1, id_toolbar, edit_input2, layout. If both
        // inputs are missing, only edit_input1 is reported.
        missingId:
        {
            id = R.id.edit_input1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.id_toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.edit_input2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a RelativeLayout or the
            // cast throws ClassCastException.
            return new EditFormBinding((RelativeLayout) rootView, editText1,
                    toolbar, editText2, layout);
        }
        // id still holds the value set just before the failed lookup, so the message names the
        // exact view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
