/*
 * Builds the certificate-type picker screen. createBinding inflates its layout and looks up
 * thirteen required child views one after another. It returns an IdentityCertificateTypeBinding
 * only when every lookup succeeds, and otherwise throws with the name of the first missing view.
 * onCreate then hands the toolbar to initToolbar and gives each of the four rows (identity card,
 * soldier, LMS, foreign) a click listener built from this activity and a number, so what a tap
 * does is decided in the listener classes, not here.
 */
package com.calnotec.loupan.hn.identity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.identity.R;

import listeners.CertificateTypeClickListener;
import listeners.CertificateTypeSelectListener;

import databinding.IdentityCertificateTypeBinding;

public class IdentityCertificateTypeActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public ViewBinding createBinding() {
        // Inflating with a null parent and attachToRoot false returns the layout's top view
        // detached and without parent layout params; that top view must be a LinearLayout, because
        // it is cast to one when the binding is built, or a ClassCastException follows.
        View root = getLayoutInflater().inflate(R.layout.identity_activity_certificate_type, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.iv_foreign;
        // findChildViewById searches root's descendants and yields null when none has the id; a
        // found view of a different class fails the cast with ClassCastException instead of
        // reaching the null check.
        ImageView ivForeign = (ImageView) ViewBindings.findChildViewById(root, id);
        // Each null check guards the next lookup, so the first missing view skips every later
        // lookup and falls through to the throw with id still set to it; for example, if rl_LMS is
        // absent, id equals R.id.rl_LMS when the message is built.
        if (ivForeign != null) {
            id = R.id.iv_identity_card;
            ImageView ivIdentityCard = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivIdentityCard != null) {
                id = R.id.iv_LMS;
                ImageView ivLms = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivLms != null) {
                    id = R.id.iv_soldier;
                    ImageView ivSoldier = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivSoldier != null) {
                        id = R.id.rl_foreign;
                        RelativeLayout rlForeign = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                        if (rlForeign != null) {
                            id = R.id.rl_identity_card;
                            RelativeLayout rlIdentityCard = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                            if (rlIdentityCard != null) {
                                id = R.id.rl_LMS;
                                RelativeLayout rlLms = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                if (rlLms != null) {
                                    id = R.id.rl_soldier;
                                    RelativeLayout rlSoldier = (RelativeLayout) ViewBindings.findChildViewById(root,
                                            id);
                                    if (rlSoldier != null) {
                                        id = R.id.toolbar;
                                        CommonToolbar toolbar = (CommonToolbar) ViewBindings.findChildViewById(root,
                                                id);
                                        if (toolbar != null) {
                                            id = R.id.tv_foreign;
                                            TextView tvForeign = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvForeign != null) {
                                                id = R.id.tv_identity_card;
                                                TextView tvIdentityCard = (TextView) ViewBindings
                                                        .findChildViewById(root, id);
                                                if (tvIdentityCard != null) {
                                                    id = R.id.tv_LMS;
                                                    TextView tvLms = (TextView) ViewBindings.findChildViewById(root,
                                                            id);
                                                    if (tvLms != null) {
                                                        id = R.id.tv_soldier;
                                                        TextView tvSoldier = (TextView) ViewBindings
                                                                .findChildViewById(root, id);
                                                        if (tvSoldier != null) {
                                                            // Arguments must follow the binding constructor's
                                                            // parameter order; swapping two views of the same
                                                            // class, such as tvLms and tvSoldier, still compiles
                                                            // but binds each field to the wrong view.
                                                            return new IdentityCertificateTypeBinding(
                                                                    (LinearLayout) root, ivForeign, ivIdentityCard,
                                                                    ivLms, ivSoldier, rlForeign, rlIdentityCard,
                                                                    rlLms, rlSoldier, toolbar, tvForeign,
                                                                    tvIdentityCard, tvLms, tvSoldier);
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
        // getResourceName returns the full package:type/entry name, which tells a reader far more
        // than the raw integer id would.
        String resourceName = root.getResources().getResourceName(id);
        // Throwing here means createBinding never returns a binding with null view fields, and the
        // failure names exactly which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires activities to call through to super.onCreate, and here it runs before
        // the toolbar and row listeners are wired below.
        super.onCreate(savedInstanceState);
        // binding is cast to IdentityCertificateTypeBinding, so it must be the object this class's
        // createBinding returned. Identity card and LMS share CertificateTypeClickListener with
        // arguments 0 and 1. Soldier and foreign share CertificateTypeSelectListener with 0 and 1,
        // so the listener class and the number together select the row.
        initToolbar(((IdentityCertificateTypeBinding) binding).toolbar);
        ((IdentityCertificateTypeBinding) binding).rlIdentityCard
                .setOnClickListener(new CertificateTypeClickListener(this, 0));
        ((IdentityCertificateTypeBinding) binding).rlSoldier
                .setOnClickListener(new CertificateTypeSelectListener(this, 0));
        ((IdentityCertificateTypeBinding) binding).rlLMS
                .setOnClickListener(new CertificateTypeClickListener(this, 1));
        ((IdentityCertificateTypeBinding) binding).rlForeign
                .setOnClickListener(new CertificateTypeSelectListener(this, 1));
    }
}
