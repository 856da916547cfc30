/*
 * Binds the app_form layout to typed references for two inputs, a hint text, a CommonToolbar and a
 * LinearLayout, all under a RelativeLayout root. inflate builds the tree and delegates to bind,
 * which resolves every child by id before creating the binding. The binding is therefore either
 * complete or not created at all, because a missing child raises NullPointerException with that
 * child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;

public final class FormBinding implements ViewBinding {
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

    /**
     * Holds the view with id form_hint_text.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout layout;

    public FormBinding(
            @NonNull RelativeLayout rootView,

            @NonNull EditText editText1,
            @NonNull CommonToolbar toolbar,
            @NonNull EditText editText2,
            @NonNull TextView textView,
            @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.toolbar = toolbar;
        this.editText2 = editText2;
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params come only from its own defaults and it
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params, and attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.app_form, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException, so
            // callers must pair true with a real container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the failure path can report which one came back null.
        // Order is form_input1, id_toolbar, form_input2, form_hint_text, layout, and only the
        // first missing one is reported.
        missingId:
        {
            id = R.id.form_input1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.id_toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.form_input2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.form_hint_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // Only reached when all five lookups found a view. The root must be a RelativeLayout,
            // otherwise ClassCastException.
            return new FormBinding((RelativeLayout) rootView, editText1,
                    toolbar, editText2, textView, layout);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
