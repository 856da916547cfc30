/*
 * Wraps the views of one inflated details screen and exposes most of them as final public fields,
 * so callers reach them without repeated lookups. Control enters through inflate or bind. inflate
 * builds the view tree from the layout, optionally adds it to a parent, then hands it to bind.
 * bind looks up each required child by ID in a fixed order, and either builds the binding through
 * the constructor or throws with the first ID it could not find. getRoot returns the outermost
 * view, which bind requires to be a LinearLayoutCompat; instances hold nothing but view
 * references.
 */
package app.buildings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.calnotec.loupan.hn.buildings.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.youth.banner.Banner;

// View binding for the build_activity_building_details layout.
public final class BuildActivityBuildingDetailsBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to LinearLayoutCompat; getRoot returns it, and the
     * constructor also receives that same view a second time as container.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivDetailExhibite, ivShare;

    @NonNull
    public final LinearLayout llConsultant, llDynamic, llHx, llLocation, llRecommend;

    /**
     * mTabLayout is typed RecyclerView like the lists beside it, so as with any RecyclerView it
     * shows nothing until an adapter and layout manager are set on it.
     */
    @NonNull
    public final RecyclerView mTabLayout, rvConsultant, rvDynamic, rvHouseType, rvHouseTypeTitle, rvPeriphery, rvRecommend, rvTag;

    /**
     * Typed as plain View, so bind looks it up without a cast and any view type declared under
     * that ID in the layout satisfies it.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommonToolbar toolbar;

    /**
     * Bound from its own ID, separate from mTabLayout, and likewise a RecyclerView.
     */
    @NonNull
    public final RecyclerView topTabLayout;

    @NonNull
    public final BLTextView tvAlbum;

    /**
     * Each of these is matched to its own ID in bind with no fallback, so a layout that drops any
     * one of these IDs makes bind throw for the whole screen.
     */
    @NonNull
    public final TextView tvAttention, tvConsultantName, tvDetailPrice, tvDetailSquare, tvDetailType, tvDetailWatches,
            tvDynamicName, tvHouseAddress, tvHouseCount, tvHouseDetail, tvHouseTitle, tvNewlyTime, tvPeripheryAddress,
            tvPurpose, tvSaleTime, tvTotalPrice, tvTypeName, tvContact, tvDetailWatchesPrice, tvKp, tvKsfyTitle;

    /**
     * These three are BLTextView rather than TextView and bind casts to that type, so declaring
     * any of them as a plain TextView in the layout raises ClassCastException during bind.
     */
    @NonNull
    public final BLTextView tvLocationMap, tvTelephone, tvDiscountNotice;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Takes one argument per view that bind finds, plus the root twice, in the exact order bind
     * passes them. Many parameters share the type TextView, so swapping two of them still compiles
     * but wires the wrong view into a field; keep the parameter list and the call in bind aligned
     * by position.
     */
    public BuildActivityBuildingDetailsBinding(@NonNull LinearLayoutCompat root, @NonNull Banner banner,
            @NonNull ConstraintLayout clBanner, @NonNull ImageView ivBack,
            @NonNull ImageView ivDetailExhibite, @NonNull ImageView ivShare, @NonNull LinearLayoutCompat container,
            @NonNull LinearLayout llBtm, @NonNull LinearLayout llConsultant, @NonNull BLLinearLayout llDiscount,
            @NonNull LinearLayout llDynamic, @NonNull LinearLayout llHx, @NonNull LinearLayout llJzmj,
            @NonNull LinearLayout llLocation, @NonNull LinearLayout llRecommend, @NonNull LinearLayout llRoom,
            @NonNull BLLinearLayout llSale, @NonNull LinearLayout llTime, @NonNull LinearLayout llYt, @NonNull RecyclerView mTabLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvConsultant,
            @NonNull RecyclerView rvDynamic, @NonNull RecyclerView rvHouseType,
            @NonNull RecyclerView rvHouseTypeTitle, @NonNull RecyclerView rvPeriphery, @NonNull RecyclerView rvRecommend,
            @NonNull RecyclerView rvTag, @NonNull View statusBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull CommonToolbar toolbar, @NonNull RecyclerView topTabLayout, @NonNull BLTextView tvAlbum,
            @NonNull TextView tvAttention, @NonNull TextView tvCkqjTitle, @NonNull TextView tvConsultantName,
            @NonNull TextView tvContact, @NonNull TextView tvDetailPrice, @NonNull TextView tvDetailSquare,
            @NonNull TextView tvDetailType, @NonNull TextView tvDetailWatches, @NonNull TextView tvDetailWatchesPrice,
            @NonNull BLTextView tvDiscountNotice, @NonNull TextView tvDynamicName, @NonNull TextView tvHouseAddress,
            @NonNull TextView tvHouseCount, @NonNull TextView tvHouseDetail, @NonNull TextView tvHouseTitle,
            @NonNull TextView tvKp, @NonNull TextView tvKsfyTitle, @NonNull BLTextView tvLocationMap,
            @NonNull TextView tvNewlyTime, @NonNull TextView tvPeripheryAddress, @NonNull TextView tvPeripheryName,
            @NonNull TextView tvPrice, @NonNull TextView tvPurpose, @NonNull TextView tvRecommendName,
            @NonNull BLTextView tvSaleNotice, @NonNull TextView tvSaleTime, @NonNull TextView tvSquare,
            @NonNull BLTextView tvTelephone, @NonNull TextView tvTotalPrice, @NonNull TextView tvType,
            @NonNull TextView tvTypeName, @NonNull TextView tvYsxkTitle, @NonNull TextView tvYt) {
        // Each assignment copies one argument into the field of the same name; none reads another
        // field, so their order does not matter as long as every final field is set before the
        // constructor returns.
        this.rootView = root;
        this.banner = banner;
        this.ivDetailExhibite = ivDetailExhibite;
        this.ivShare = ivShare;
        this.llConsultant = llConsultant;
        this.llDynamic = llDynamic;
        this.llHx = llHx;
        this.llLocation = llLocation;
        this.llRecommend = llRecommend;
        this.mTabLayout = mTabLayout;
        this.nestedScrollView = nestedScrollView;
        this.rvConsultant = rvConsultant;
        this.rvDynamic = rvDynamic;
        this.rvHouseType = rvHouseType;
        this.rvHouseTypeTitle = rvHouseTypeTitle;
        this.rvRecommend = rvRecommend;
        this.rvTag = rvTag;
        this.statusBar = statusBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.topTabLayout = topTabLayout;
        this.tvAlbum = tvAlbum;
        this.tvAttention = tvAttention;
        this.tvConsultantName = tvConsultantName;
        this.tvDetailPrice = tvDetailPrice;
        this.tvDetailSquare = tvDetailSquare;
        this.tvDetailType = tvDetailType;
        this.tvDetailWatches = tvDetailWatches;
        this.tvDynamicName = tvDynamicName;
        this.tvHouseAddress = tvHouseAddress;
        this.tvHouseCount = tvHouseCount;
        this.tvHouseDetail = tvHouseDetail;
        this.tvHouseTitle = tvHouseTitle;
        this.tvLocationMap = tvLocationMap;
        this.tvNewlyTime = tvNewlyTime;
        this.tvPeripheryAddress = tvPeripheryAddress;
        this.tvPurpose = tvPurpose;
        // This field is bound from R.id.tv_Sale_time, which has a capital S. Renaming the ID in
        // the layout without keeping that case leaves the reference in bind undefined, and the
        // code will not compile.
        this.tvSaleTime = tvSaleTime;
        this.tvTelephone = tvTelephone;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTypeName = tvTypeName;
        // rvPeriphery is assigned here, away from the other RecyclerView fields; its position has
        // no effect since all fields are set before the constructor ends.
        this.rvPeriphery = rvPeriphery;
        this.tvContact = tvContact;
        this.tvDetailWatchesPrice = tvDetailWatchesPrice;
        this.tvDiscountNotice = tvDiscountNotice;
        this.tvKp = tvKp;
        this.tvKsfyTitle = tvKsfyTitle;
    }

    /**
     * view must be the inflated root of this layout: its children are searched by ID, and it is
     * cast to LinearLayoutCompat only after every lookup succeeds, so a wrong root type throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static BuildActivityBuildingDetailsBinding bind(@NonNull View view) {
        int id;
        // These locals are assigned only inside the && chain; Java's definite-assignment rules
        // accept their use in the constructor call solely because that call sits in the branch
        // reached after every operand was evaluated.
        Banner banner;
        ConstraintLayout clBanner;
        ImageView ivBack;
        ImageView ivDetailExhibite;
        ImageView ivShare;
        LinearLayout llBtm;
        LinearLayout llConsultant;
        BLLinearLayout llDiscount;
        LinearLayout llDynamic;
        LinearLayout llHx;
        LinearLayout llJzmj;
        LinearLayout llLocation;
        LinearLayout llRecommend;
        LinearLayout llRoom;
        BLLinearLayout llSale;
        LinearLayout llTime;
        LinearLayout llYt;
        RecyclerView mTabLayout;
        NestedScrollView nestedScrollView;
        RecyclerView rvConsultant;
        RecyclerView rvDynamic;
        RecyclerView rvHouseType;
        RecyclerView rvHouseTypeTitle;
        RecyclerView rvPeriphery;
        RecyclerView rvRecommend;
        RecyclerView rvTag;
        View statusBar;
        SwipeRefreshLayout swipeRefreshLayout;
        CommonToolbar toolbar;
        RecyclerView topTabLayout;
        BLTextView tvAlbum;
        TextView tvAttention;
        TextView tvCkqjTitle;
        TextView tvConsultantName;
        TextView tvContact;
        TextView tvDetailPrice;
        TextView tvDetailSquare;
        TextView tvDetailType;
        TextView tvDetailWatches;
        TextView tvDetailWatchesPrice;
        BLTextView tvDiscountNotice;
        TextView tvDynamicName;
        TextView tvHouseAddress;
        TextView tvHouseCount;
        TextView tvHouseDetail;
        TextView tvHouseTitle;
        TextView tvKp;
        TextView tvKsfyTitle;
        BLTextView tvLocationMap;
        TextView tvNewlyTime;
        TextView tvPeripheryAddress;
        TextView tvPeripheryName;
        TextView tvPrice;
        TextView tvPurpose;
        TextView tvRecommendName;
        BLTextView tvSaleNotice;
        TextView tvSaleTime;
        TextView tvSquare;
        BLTextView tvTelephone;
        TextView tvTotalPrice;
        TextView tvType;
        TextView tvTypeName;
        TextView tvYsxkTitle;
        TextView tvYt;

        // Every child is required; id keeps the last one looked up so a missing view can be named.
        if ((banner = (Banner) ViewBindings.findChildViewById(view, id = R.id.banner)) != null
                && (clBanner = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.cl_banner)) != null
                && (ivBack = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_back)) != null
                && (ivDetailExhibite = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_detail_exhibite)) != null
                && (ivShare = (ImageView) ViewBindings.findChildViewById(view, id = R.id.iv_share)) != null
                && (llBtm = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_btm)) != null
                && (llConsultant = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_consultant)) != null
                && (llDiscount = (BLLinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_discount)) != null
                && (llDynamic = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_dynamic)) != null
                && (llHx = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_hx)) != null
                && (llJzmj = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_jzmj)) != null
                && (llLocation = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_location)) != null
                && (llRecommend = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_recommend)) != null
                && (llRoom = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_room)) != null
                && (llSale = (BLLinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_sale)) != null
                && (llTime = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_time)) != null
                && (llYt = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.ll_yt)) != null
                && (mTabLayout = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.mTabLayout)) != null
                && (nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id = R.id.nestedScrollView)) != null
                && (rvConsultant = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_consultant)) != null
                && (rvDynamic = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_dynamic)) != null
                && (rvHouseType = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_house_type)) != null
                && (rvHouseTypeTitle = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_house_type_title)) != null
                && (rvPeriphery = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_periphery)) != null
                && (rvRecommend = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_recommend)) != null
                && (rvTag = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.rv_tag)) != null
                && (statusBar = ViewBindings.findChildViewById(view, id = R.id.statusBar)) != null
                && (swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id = R.id.swipeRefreshLayout)) != null
                && (toolbar = (CommonToolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar)) != null
                && (topTabLayout = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.topTabLayout)) != null
                && (tvAlbum = (BLTextView) ViewBindings.findChildViewById(view, id = R.id.tv_album)) != null
                && (tvAttention = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_attention)) != null
                && (tvCkqjTitle = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_ckqj_title)) != null
                && (tvConsultantName = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_consultant_name)) != null
                && (tvContact = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_contact)) != null
                && (tvDetailPrice = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_detail_price)) != null
                && (tvDetailSquare = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_detail_square)) != null
                && (tvDetailType = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_detail_type)) != null
                && (tvDetailWatches = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_detail_watches)) != null
                && (tvDetailWatchesPrice = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_detail_watches_price)) != null
                && (tvDiscountNotice = (BLTextView) ViewBindings.findChildViewById(view, id = R.id.tv_discount_notice)) != null
                && (tvDynamicName = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_dynamic_name)) != null
                && (tvHouseAddress = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_house_address)) != null
                && (tvHouseCount = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_house_count)) != null
                && (tvHouseDetail = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_house_detail)) != null
                && (tvHouseTitle = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_house_title)) != null
                && (tvKp = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_kp)) != null
                && (tvKsfyTitle = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_ksfy_title)) != null
                && (tvLocationMap = (BLTextView) ViewBindings.findChildViewById(view, id = R.id.tv_location_map)) != null
                && (tvNewlyTime = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_newly_time)) != null
                && (tvPeripheryAddress = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_periphery_address)) != null
                && (tvPeripheryName = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_periphery_name)) != null
                && (tvPrice = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_price)) != null
                && (tvPurpose = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_purpose)) != null
                && (tvRecommendName = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_recommend_name)) != null
                && (tvSaleNotice = (BLTextView) ViewBindings.findChildViewById(view, id = R.id.tv_sale_notice)) != null
                && (tvSaleTime = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_Sale_time)) != null
                && (tvSquare = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_square)) != null
                && (tvTelephone = (BLTextView) ViewBindings.findChildViewById(view, id = R.id.tv_telephone)) != null
                && (tvTotalPrice = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_total_price)) != null
                && (tvType = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_type)) != null
                && (tvTypeName = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_type_name)) != null
                && (tvYsxkTitle = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_ysxk_title)) != null
                && (tvYt = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_yt)) != null) {

            // view is passed twice, once as root and once as container, both cast to
            // LinearLayoutCompat; the remaining arguments follow the constructor's parameter order
            // one for one.
            return new BuildActivityBuildingDetailsBinding(
                    (LinearLayoutCompat) view, banner, clBanner, ivBack,
                    ivDetailExhibite, ivShare, (LinearLayoutCompat) view,
                    llBtm, llConsultant, llDiscount,
                    llDynamic, llHx, llJzmj,
                    llLocation, llRecommend, llRoom,
                    llSale, llTime, llYt, mTabLayout,
                    nestedScrollView, rvConsultant,
                    rvDynamic, rvHouseType,
                    rvHouseTypeTitle, rvPeriphery, rvRecommend,
                    rvTag, statusBar, swipeRefreshLayout,
                    toolbar, topTabLayout, tvAlbum,
                    tvAttention, tvCkqjTitle, tvConsultantName,
                    tvContact, tvDetailPrice, tvDetailSquare,
                    tvDetailType, tvDetailWatches, tvDetailWatchesPrice,
                    tvDiscountNotice, tvDynamicName, tvHouseAddress,
                    tvHouseCount, tvHouseDetail, tvHouseTitle,
                    tvKp, tvKsfyTitle, tvLocationMap,
                    tvNewlyTime, tvPeripheryAddress, tvPeripheryName,
                    tvPrice, tvPurpose, tvRecommendName,
                    tvSaleNotice, tvSaleTime, tvSquare,
                    tvTelephone, tvTotalPrice, tvType,
                    tvTypeName, tvYsxkTitle, tvYt
            );
        }
        // Example: if every lookup through ll_consultant succeeds but ll_discount returns null,
        // the && chain stops there, id equals R.id.ll_discount, and getResourceName turns it into
        // the full package:type/entry name used in the message.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object;
        // any field of a returned binding refers to a view that was found.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayoutCompat, so callers get the concrete root
     * type with no cast, such as when passing it to setContentView.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() { return rootView; }

    /**
     * Inflates with no parent, so the root's layout params are not generated from any container
     * and the view is returned detached.
     */
    @NonNull
    public static BuildActivityBuildingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Combines inflation, optional attachment and binding in that order; the result is the same
     * binding bind would return for the inflated root.
     */
    @NonNull
    public static BuildActivityBuildingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater create layout params from it, while false stops it
        // from adding the view itself.
        View root = inflater.inflate(R.layout.build_activity_building_details, parent, false);
        // Attachment happens here only on request; parent must be non-null whenever attachToParent
        // is true, since addView is called on it directly.
        if (attachToParent) parent.addView(root);
        // Binding after attaching finds the same views as before, because bind only searches
        // within root.
        return bind(root);
    }
}
