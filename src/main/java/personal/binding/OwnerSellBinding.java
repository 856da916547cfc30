/*
 * Binds the owner-sell layout's children to final fields: three CommonEditText inputs, a code
 * LinearLayout, date and next texts, a BLTextView and a toolbar. Both inflate overloads end in
 * bind, which resolves each child by id in a fixed order and returns a filled instance only if
 * every lookup succeeds. The first absent view stops the chain and is reported by its resource
 * name. Fields are set once in the constructor, so a binding stays tied to the one inflated tree
 * it was built from.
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

import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.common.views.CommonEditText;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.personal.R;

public final class OwnerSellBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonEditText codeInput;

    @NonNull
    public final CommonEditText priceInput;

    @NonNull
    public final CommonEditText phoneInput;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final BLTextView getCodeButton;

    @NonNull
    public final TextView nextText;

    public OwnerSellBinding(@NonNull LinearLayout rootView,
            @NonNull CommonEditText codeInput,
            @NonNull CommonEditText priceInput,
            @NonNull CommonEditText phoneInput,
            @NonNull View div, @NonNull View div1, @NonNull LinearLayout codeLayout,
            @NonNull CommonToolbar toolbar, @NonNull TextView dateText,
            @NonNull BLTextView getCodeButton, @NonNull TextView nextText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.priceInput = priceInput;
        this.phoneInput = phoneInput;
        this.codeLayout = codeLayout;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.getCodeButton = getCodeButton;
        this.nextText = nextText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OwnerSellBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and never attaches, so the caller must
        // add getRoot() to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OwnerSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching happens below through addView, so bind
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.personal_activity_owner_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OwnerSellBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The labeled block lets any failed lookup jump straight to the shared error path with
        // break, skipping construction.
        missingId: {
            // Lookups run in this order, so when several views are missing the error names the
            // earliest one; for example, if both cetPhone and tvNext are missing, cetPhone is
            // reported.
            id = R.id.cetCode;
            CommonEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.cetExpectedPrice;
            CommonEditText priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.cetPhone;
            CommonEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.div1;
            View div1 = ViewBindings.findChildViewById(rootView, id);
            if (div1 == null) {
                break missingId;
            }

            id = R.id.llCode;
            LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            // Typed as BLTextView; if the view with this id has another class, the assignment
            // fails with ClassCastException rather than the missing-view exception.
            BLTextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (getCodeButton == null) {
                break missingId;
            }

            id = R.id.tvNext;
            TextView nextText = ViewBindings.findChildViewById(rootView, id);
            if (nextText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new OwnerSellBinding((LinearLayout) rootView, codeInput, priceInput,
                    phoneInput, div, div1, codeLayout, toolbar, dateText, getCodeButton, nextText);
        }
        // getResourceName turns the saved numeric id into its full name, so the message reads like
        // ...:id/tvDate instead of a bare integer; it throws Resources.NotFoundException itself if
        // the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
