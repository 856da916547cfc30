/*
 * Binds the toolbar_form layout, a ConstraintLayout holding a CommonToolbar, two value inputs and
 * several label and hint texts. inflate creates the view tree and passes it to bind, which looks
 * up eleven ids in a fixed order and passes every match to the constructor. Any id that is not
 * found stops the bind with a NullPointerException naming that id. The public fields give typed
 * access to the toolbar, the two inputs and three of the texts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.views.CommonToolbar;

public final class ToolbarFormBinding implements ViewBinding {
    /**
     * The root view of the generated layout.
     */
    @NonNull
    public final ConstraintLayout rootView;


    @NonNull
    public final CommonToolbar toolbar;

    /**
     * Holds the view with id value1, and editText2 holds value2.
     */
    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    /**
     * Holds the view with id hint1.
     */
    @NonNull
    public final TextView textView1;

    /**
     * Holds the view with id label2.
     */
    @NonNull
    public final TextView textView2;

    /**
     * Holds the view with id tv_title.
     */
    @NonNull
    public final TextView textView3;

    /**
     * Parameters come in the lookup order bind uses, so the numbered names do not match the field
     * order: textView2 is the tenth argument and textView3 the last.
     */
    public ToolbarFormBinding(
            @NonNull ConstraintLayout rootView,

            @NonNull CommonToolbar toolbar,
            @NonNull View view1,
            @NonNull View view2,
            @NonNull EditText editText1,
            @NonNull EditText editText2,
            @NonNull TextView textView1,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView2,
            @NonNull TextView textView6,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated standalone and keeps no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the root is added at most once, by the
        // explicit step below.
        View root = inflater.inflate(R.layout.toolbar_form, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarFormBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so leaving the block early keeps the id of the failing
        // view. A successful run returns from inside the block and never reaches the throw.
        missingId:
        {
            id = R.id.id_toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.label;
            // label and hint are looked up as plain View, so any view type with these ids
            // satisfies the check. They must still be present or bind fails.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.hint;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.value1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.value2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.hint1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.hint11;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.label22;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new ToolbarFormBinding((ConstraintLayout) rootView,
                    toolbar, view1, view2, editText1, editText2, textView1, textView4, textView5,
                    textView2, textView6, textView3);
        }
        // id holds the first id that returned null, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
