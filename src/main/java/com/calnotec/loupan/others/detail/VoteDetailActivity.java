/*
 * Shows the details of one vote and lets the user pick agree, disagree or abstain. onCreate binds
 * views by id, injects the intent extras, reveals the voting or detail section according to
 * voteType, then requests the detail. When the request succeeds, the stored VoteDetail is written
 * into the views. The three option layouts act as one exclusive choice recorded in selectedChoice,
 * and the about link opens the related-documents list for the same business id.
 */
package com.calnotec.loupan.others.detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.others.R;
import com.calnotec.loupan.others.beans.VoteDetail;

import repository.VoteRepository;
import request.RequestBuilder;
import router.ArouterInjector;
import router.Router;
import app.toast.TextViewUtils;
import app.util.ApiCallback;

public class VoteDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 1 reveals the voting section and 2 the detail section; any other value leaves both as the
     * layout defines them.
     */
    public int voteType;
    public String businessId;
    public String wxbh;

    public CommonToolbar toolbar;
    public TextView projectNameView;
    public TextView initiatorView;
    public TextView startTimeView;
    public TextView descriptionView;
    public TextView contentView;
    public TextView voteStartTimeView;
    public TextView voteEndTimeView;
    public LinearLayout infoLayout;
    public LinearLayout voteHiddenLayout;
    public LinearLayout detailHiddenLayout;
    public LinearLayout submitLayout;
    public ImageView agreeIcon;
    public ImageView unAgreeIcon;
    public ImageView abstainIcon;
    public TextView agreeText;
    public TextView unAgreeText;
    public TextView abstainText;
    public RelativeLayout agreeLayout;
    public RelativeLayout unAgreeLayout;
    public RelativeLayout abstainLayout;

    public VoteDetail voteDetail;
    public VoteRepository service;
    /**
     * -1 means no choice; 1 is agree, 2 is disagree and 3 is abstain, as set in onClick.
     */
    public int selectedChoice = -1;

    /**
     * Takes a View so it fits a click-handler signature; the view itself is ignored.
     */
    public void myClickAbout(View source) {
        openAboutPage();
    }

    /**
     * Tapping the current choice again does nothing. Tapping another one clears all three options
     * and then highlights the tapped layout, whitens its text and shows its icon.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.agreeRL) {
            if (selectedChoice == 1) return;
            resetVoteSelection();
            agreeLayout.setSelected(true);
            agreeText.setTextColor(getResources().getColor(R.color.white));
            agreeIcon.setVisibility(View.VISIBLE);
            selectedChoice = 1;
        } else if (view.getId() == R.id.unAgreeRL) {
            if (selectedChoice == 2) return;
            resetVoteSelection();
            unAgreeLayout.setSelected(true);
            unAgreeText.setTextColor(getResources().getColor(R.color.white));
            unAgreeIcon.setVisibility(View.VISIBLE);
            selectedChoice = 2;
        } else if (view.getId() == R.id.abstainRL) {
            if (selectedChoice == 3) return;
            resetVoteSelection();
            abstainLayout.setSelected(true);
            abstainText.setTextColor(getResources().getColor(R.color.white));
            abstainIcon.setVisibility(View.VISIBLE);
            selectedChoice = 3;
        }
    }

    @Override
    public ViewBinding createBinding() {
        // No binding is used; the layout is set directly with setContentView in onCreate.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.activity_vote_detail);
        toolbar = findViewById(R.id.commonToolbar);
        projectNameView = findViewById(R.id.name);
        initiatorView = findViewById(R.id.start);
        startTimeView = findViewById(R.id.start_time);
        descriptionView = findViewById(R.id.start_content);
        contentView = findViewById(R.id.info);
        infoLayout = findViewById(R.id.llVoteInfo);
        voteStartTimeView = findViewById(R.id.vote_start_time);
        voteEndTimeView = findViewById(R.id.vote_end_time);
        voteHiddenLayout = findViewById(R.id.voteHidden);
        agreeLayout = findViewById(R.id.agreeRL);
        unAgreeLayout = findViewById(R.id.unAgreeRL);
        agreeText = findViewById(R.id.agree);
        unAgreeText = findViewById(R.id.unAgree);
        agreeIcon = findViewById(R.id.agreeImg);
        unAgreeIcon = findViewById(R.id.unAgreeImg);
        abstainLayout = findViewById(R.id.abstainRL);
        abstainText = findViewById(R.id.abstain);
        abstainIcon = findViewById(R.id.abstainImg);
        EditText feedbackText = findViewById(R.id.feedback);
        detailHiddenLayout = findViewById(R.id.detailHidden);
        TextView stateText = findViewById(R.id.state);
        TextView dateText = findViewById(R.id.date);
        TextView noteText = findViewById(R.id.note);
        LinearLayout bottomLayout = findViewById(R.id.stateLL);
        LinearLayout datetimeLayout = findViewById(R.id.dateLL);
        submitLayout = findViewById(R.id.submit);
        // Injection comes before the voteType checks and loadVoteDetail, since both read injected
        // fields.
        ArouterInjector.getInstance().inject(this);
        initToolbar(toolbar);
        toolbar.setTitleContent("详情");
        service = serviceLocator.get(VoteRepository.class);

        if (voteType == 1) {
            voteHiddenLayout.setVisibility(View.VISIBLE);
        } else if (voteType == 2) {
            detailHiddenLayout.setVisibility(View.VISIBLE);
        }
        loadVoteDetail();
    }

    /**
     * Reads voteDetail without a null check; it is only called after onSuccess has checked that
     * the detail is present.
     */
    public final void initView() {
        // The submit area's background shows whether voting has started.
        if (voteDetail.isStartVote()) {
            submitLayout.setBackgroundResource(R.drawable.drawable_watches_room_number_selected_bg);
        } else {
            submitLayout.setBackgroundResource(R.drawable.dtf_nfc_anim_gray_bg);
        }
        TextViewUtils.setTextOrDefault(projectNameView, voteDetail.getXmmc());
        // The label is prepended, so the text passed here is never empty even when the initiator
        // is.
        TextViewUtils.setTextOrDefault(initiatorView, "投票发起人：" + voteDetail.getTpfqr());
        TextViewUtils.setTextOrDefault(startTimeView, voteDetail.getTpfqrq());
        //投票说明
        String str = "投票说明：" + voteDetail.getTpsm();
        SpannableString styledSpan = new SpannableString(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        styledSpan.setSpan(styleSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        styledSpan.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionView.setText(styledSpan);
        //维修内容
        infoLayout.setVisibility(TextUtils.isEmpty(voteDetail.getWxnr()) ? View.GONE : View.VISIBLE);
        TextViewUtils.setTextOrDefault(contentView, voteDetail.getWxnr());
        TextViewUtils.setTextOrDefault(voteStartTimeView, voteDetail.getTpksrq());
        TextViewUtils.setTextOrDefault(voteEndTimeView, voteDetail.getTpjsrq());
    }

    /**
     * 重置投票选项
     */
    public final void resetVoteSelection() {
        agreeLayout.setSelected(false);
        agreeText.setTextColor(getResources().getColor(R.color.color_585858));
        agreeIcon.setVisibility(View.GONE);
        unAgreeLayout.setSelected(false);
        unAgreeText.setTextColor(getResources().getColor(R.color.color_585858));
        unAgreeIcon.setVisibility(View.GONE);
        abstainLayout.setSelected(false);
        abstainText.setTextColor(getResources().getColor(R.color.color_585858));
        abstainIcon.setVisibility(View.GONE);
    }

    /**
     * 对方法 {@link #loadVoteDetail} 的注释说明：
     * ======
     * 【投票详情】
     */
    public final void loadVoteDetail() {
        addRequest(RequestBuilder.Companion.create(service.getVoteDetail(businessId)).attach(this).subscribe(new ApiCallback<BaseEntity<VoteDetail>>() {
            @Override
            public void onSuccess(BaseEntity<VoteDetail> bean) {
                // voteDetail is replaced on each response; a null detail returns before any view
                // is touched.
                voteDetail = bean.getData();
                if (voteDetail == null) return;
                initView();
            }
        }).execute());
    }

    /**
     * 打开相关资料
     */
    public void openAboutPage() {
        // VoteAboutActivity's parameter loader reads only "ywzh" into its businessId; the "wxbh"
        // extra is passed along but that loader does not read it.
        Router.getInstance().build("/others/VoteAboutActivity")
                .withString("ywzh", businessId)
                .withString("wxbh", wxbh)
                .open(this);
    }

}
