/*
 * Shows a user's certificate details screen. createBinding inflates the layout and checks, in a
 * fixed order, every child view the screen needs, failing on the first one that is missing.
 * onCreate runs after that binding exists. It wires the toolbar and the click handlers, then reads
 * the stored certification state code and uses it to pick the state icon and whether the submit
 * button shows. Last, it queues a user-info request through the IdentityApi that the service
 * locator supplies. loadImage is a helper that loads an image URL through Glide into a given
 * ImageView.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.UserInfoEntity;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.identity.R;

import java.util.Objects;

import listener.BackClickListener;
import identityaction.ActionClickListener;
import identityaction.UserInfoCallback;
import databinding.CertificateDetailsBinding;
import api.IdentityApi;
import app.util.AppPrefs;
import app.util.GlideRequestFactory;
import call.ApiCall;

public class CertificateDetailActivity extends BaseActivity {

    /**
     * Starting value of the mapped state in onCreate, so the stored code "0" leaves it at this
     * value and falls into the same branch as state 1.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Stays null until onCreate assigns it from the service locator, so it must not be used before
     * then.
     */
    public IdentityApi viewModel;
    public UserInfoEntity userInfo;

    /**
     * Each lookup runs only if the one before it succeeded, and id is reassigned just before each
     * lookup. When a view is missing, id therefore still holds that view's ID as control falls out
     * of the nested ifs. For example, if iv_contrary is found but iv_front is not, id equals
     * R.id.iv_front when the exception is built.
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached and is
        // later cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.identity_activity_certificate_details, null, false);
        int id = R.id.iv_contrary;
        ImageView ivContrary = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivContrary != null) {
            id = R.id.iv_front;
            ImageView ivFront = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivFront != null) {
                id = R.id.iv_state;
                ImageView ivState = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivState != null) {
                    id = R.id.ll_adress;
                    LinearLayout llAdress = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llAdress != null) {
                        id = R.id.ll_visa_office;
                        LinearLayout llVisaOffice = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llVisaOffice != null) {
                            id = R.id.scrollable;
                            NestedScrollView scrollable = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                            if (scrollable != null) {
                                id = R.id.toolbar;
                                CommonToolbar toolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.tv_adress;
                                    TextView tvAdress = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvAdress != null) {
                                        id = R.id.tv_birthdate;
                                        TextView tvBirthdate = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvBirthdate != null) {
                                            id = R.id.tv_contrary_hint;
                                            TextView tvContraryHint = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvContraryHint != null) {
                                                id = R.id.tv_date;
                                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvDate != null) {
                                                    id = R.id.tv_front_hint;
                                                    TextView tvFrontHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvFrontHint != null) {
                                                        id = R.id.tv_name;
                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvName != null) {
                                                            id = R.id.tv_nation;
                                                            TextView tvNation = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvNation != null) {
                                                                id = R.id.tv_nation_hint;
                                                                TextView tvNationHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvNationHint != null) {
                                                                    id = R.id.tv_passport_number;
                                                                    TextView tvPassportNumber = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvPassportNumber != null) {
                                                                        id = R.id.tv_passport_number_hint;
                                                                        TextView tvPassportNumberHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvPassportNumberHint != null) {
                                                                            id = R.id.tv_sex;
                                                                            TextView tvSex = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvSex != null) {
                                                                                id = R.id.tv_submit;
                                                                                TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvSubmit != null) {
                                                                                    id = R.id.tv_visa_office;
                                                                                    TextView tvVisaOffice = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvVisaOffice != null) {
                                                                                        // Reached only when all 21 lookups found their
                                                                                        // views. The cast requires the layout's root element
                                                                                        // to be a LinearLayout, otherwise a
                                                                                        // ClassCastException is thrown here.
                                                                                        return new CertificateDetailsBinding((LinearLayout) view, ivContrary,
                                                                                                ivFront, ivState, llAdress, llVisaOffice, scrollable,
                                                                                                toolbar, tvAdress, tvBirthdate, tvContraryHint, tvDate,
                                                                                                tvFrontHint, tvName, tvNation, tvNationHint, tvPassportNumber,
                                                                                                tvPassportNumberHint, tvSex, tvSubmit, tvVisaOffice);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the failing ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Glide.with uses the context inherited from the base class, so Glide's request is tied to
     * that context's lifecycle. The URL is wrapped by GlideRequestFactory before loading, and the
     * image is delivered into preview asynchronously.
     */
    public final void loadImage(String bgUrl, ImageView preview) {
        RequestManager with = Glide.with(context);
        GlideUrl imageModel = GlideRequestFactory.buildAuthGlideUrl(context, bgUrl);
        RequestBuilder requestBuilder = with.asDrawable();
        requestBuilder = requestBuilder.load(imageModel);
        int widthEmpty = R.mipmap.width_empty;
        // The same mipmap is passed as both of the first two options arguments, together with the
        // value 5, whose meaning is set inside GlideRequestFactory.
        requestBuilder.apply(GlideRequestFactory.buildRequestOptions(widthEmpty, widthEmpty, 5)).into(preview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first: the lines below read the inherited binding, and the
        // casts hold only if it is the CertificateDetailsBinding built by createBinding.
        super.onCreate(savedInstanceState);
        initToolbar(((CertificateDetailsBinding) binding).toolbar);
        // The view model has to exist before the request at the end of this method, which asks it
        // for the call.
        viewModel = serviceLocator.create(IdentityApi.class);
        TextView tvSubmit = ((CertificateDetailsBinding) binding).tvSubmit;
        int rzztValue = DEFAULT_STATE;
        // Submit and the back image share ActionClickListener with different integer codes, 0 here
        // and 1 below, so the listener can tell the two actions apart.
        tvSubmit.setOnClickListener(new ActionClickListener(this, 0));
        ((CertificateDetailsBinding) binding).ivFront.setOnClickListener(new BackClickListener(this));
        ((CertificateDetailsBinding) binding).ivContrary.setOnClickListener(new ActionClickListener(this, 1));
        // getUserEntity is dereferenced directly, so a missing stored user throws here. A null
        // state code is rejected on the next line, before the switch, which would also throw on a
        // null string.
        String rzzt = AppPrefs.getUserEntity().getRzzt();
        Objects.requireNonNull(rzzt);
        // Map the certification state code; unknown codes leave the view unchanged
        switch (rzzt) {
            case "0":
                break;
            case "1":
                rzztValue = 1;
                break;
            case "2":
                rzztValue = 2;
                break;
            case "3":
                rzztValue = 3;
                break;
            // Any code other than "0" to "3", including an empty string, becomes -1, which matches
            // no case in the second switch.
            default:
                rzztValue = -1;
                break;
        }
        // Worked cases: "2" maps to 2, which hides submit and shows the approved icon. "0" and "1"
        // both hide submit and show the auth icon. "3" shows the unapproved icon without hiding
        // submit. -1 touches neither view, so both keep whatever the layout defines.
        switch (rzztValue) {
            case 1:
            case 0:
                ((CertificateDetailsBinding) binding).tvSubmit.setVisibility(View.GONE);
                ((CertificateDetailsBinding) binding).ivState.setImageResource(R.mipmap.icon_certificate_state_auth);
                break;
            case 2:
                ((CertificateDetailsBinding) binding).tvSubmit.setVisibility(View.GONE);
                ((CertificateDetailsBinding) binding).ivState.setImageResource(R.mipmap.icon_certificate_state_approved);
                break;
            // This is the one mapped state that leaves tvSubmit's visibility alone, so the submit
            // action stays available only here and for unknown codes.
            case 3:
                ((CertificateDetailsBinding) binding).ivState.setImageResource(R.mipmap.icon_certificate_state_unapproved);
                break;
        }
        // Built after the views are set up, so the screen already reflects the stored state while
        // the fresh user info is fetched.
        ApiCall<BaseEntity<UserInfoEntity>> userRepository = viewModel.getUserInfo();
        // Written fully qualified because the imported RequestBuilder name already refers to
        // Glide's class in this file.
        request.RequestBuilder<BaseEntity<UserInfoEntity>> builder = new request.RequestBuilder<>(userRepository);
        // The activity itself is given as the loading view, and UserInfoCallback, built around
        // this activity, handles the response. addRequest hands the built request to the base
        // class.
        builder.loadingView = this;
        builder.callback = new UserInfoCallback(this);
        addRequest(builder.build());
    }
}
