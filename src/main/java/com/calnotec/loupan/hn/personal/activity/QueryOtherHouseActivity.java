/*
 * Lets the signed-in user look up houses registered under an ID document and bind them to their
 * account. Tapping the type title or icon fetches the ID-document types once and builds a
 * single-select dialog. Later taps reuse that dialog, and a pick stores selectedCardType. Submit
 * requires a chosen type and a non-empty number, then queryHouseInfo sends both and shows the
 * returned houses in a reused QueryOtherHouseDialog. That dialog's submit button calls linkHouses
 * with the returned house list; on success the activity returns RESULT_OK and finishes.
 */
package com.calnotec.loupan.hn.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.HouseCommonBean;
import com.calnotec.loupan.hn.common.bean.HouseInfoBean;
import com.calnotec.loupan.hn.common.bean.UserEntity;
import com.calnotec.loupan.hn.common.views.ListSingleSelectDialog;
import com.calnotec.loupan.hn.personal.R;
import com.calnotec.loupan.hn.personal.bean.CardTypeBean;
import com.calnotec.loupan.hn.personal.views.QueryOtherHouseDialog;

import app.network.ParamSigner;
import app.util.ApiCallback;
import app.util.AppPrefs;
import app.util.ToastUtils;

import net.ellazo.ApiConfig;

import personal.binding.QueryOtherBinding;

import request.RequestBuilder;

import api.HouseApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询其他房产Activity
 */
public class QueryOtherHouseActivity extends BaseActivity<QueryOtherBinding> {

    /**
     * Filled on a successful type load; its order matches the names given to the dialog, so dialog
     * position i indexes this list directly.
     */
    public List<CardTypeBean> cardTypes;
    /**
     * Stays null until the first successful type load; onCardTypeClick uses this null state to
     * choose between fetching and showing.
     */
    public ListSingleSelectDialog cardTypeDialog;
    public HouseApiService api;
    /**
     * Created on the first successful query, then reused for later queries and dismissed after a
     * successful link.
     */
    public QueryOtherHouseDialog houseDialog;
    /**
     * Null until the user picks a type; onSubmitClick refuses to submit while it is null, and
     * buildQueryParams reads it without its own check, so it relies on that guard.
     */
    public CardTypeBean selectedCardType;

    /**
     * 空点击监听器
     */
    public final View.OnClickListener noOpClickListener = QueryOtherHouseActivity::noOp;

    /**
     * 卡片类型点击监听器
     * <p>功能说明：用于点击切换卡片类型。</p>
     * <p>处理逻辑：点击时弹出卡片类型选择对话框。</p>
     */
    public final View.OnClickListener cardTypeClickListener = this::onCardTypeClick;

    /**
     * 创建View Binding
     */
    @Override
    public QueryOtherBinding createBinding() {
        return QueryOtherBinding.inflate(getLayoutInflater());
    }

    /**
     * Activity创建
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbar.setTitleContent("查询其他房产");
        initToolbar(binding.toolbar);
        // Created before any listener can fire, since every request in this class goes through it.
        api = serviceLocator.create(HouseApiService.class);

        UserEntity userEntity = AppPrefs.getUserEntity();
        // The name is shown only when a stored user exists and has a non-empty name; otherwise the
        // layout's own text stays.
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getYhxm())) {
            binding.tvName.setText(userEntity.getYhxm());
        }

        binding.submit.setOnClickListener(this::onSubmitClick);
        // These views get a listener whose body is empty, so taps on them do nothing.
        binding.ivOwner.setOnClickListener(noOpClickListener);
        binding.tvNameTitle.setOnClickListener(noOpClickListener);
        binding.tvNumberTitle.setOnClickListener(cardTypeClickListener);
        binding.ivType.setOnClickListener(cardTypeClickListener);
    }

    /**
     * 处理卡片类型点击事件
     * <p>根据当前状态加载卡片类型数据或显示对话框</p>
     *
     * @param view 点击的视图
     */
    private void onCardTypeClick(View view) {
        // If the first load fails or returns no data, the dialog stays null and the next tap
        // retries the fetch.
        if (cardTypeDialog == null) {
            loadCardTypes();
        } else {
            cardTypeDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 处理提交点击事件
     * <p>验证输入并提交查询请求</p>
     *
     * @param view 点击的视图
     */
    private void onSubmitClick(View view) {
        // 检查是否已选择卡片类型
        if (selectedCardType == null) {
            ToastUtils.showToast("请先选择购房证件类型");
            return;
        }

        // 检查是否已填写证件号码
        if (TextUtils.isEmpty(binding.etNumber.getText().toString())) {
            ToastUtils.showToast("请先填写证件号码");
            return;
        }

        // 查询房产信息
        queryHouseInfo();
    }

    /**
     * 加载卡片类型列表
     * <p>从服务器获取卡片类型数据并初始化选择对话框</p>
     */
    public final void loadCardTypes() {
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.getCardTypes())
                .withLoading(this)
                .withCallback(new ApiCallback<BaseEntity<List<CardTypeBean>>>() {
                    /**
                     * 处理加载成功回调
                     * <p>保存卡片类型数据并初始化选择对话框</p>
                     *
                     * @param entity 包含卡片类型的实体对象
                     */
                    @Override
                    public void onSuccess(BaseEntity<List<CardTypeBean>> entity) {
                        // A null entity or null data leaves cardTypes and the dialog untouched, so
                        // nothing is shown.
                        if (entity == null || entity.getData() == null) {
                            return;
                        }
                        cardTypes = entity.getData();
                        // Names are added in the same order as cardTypes; for example, types [A,
                        // B] give names [A's name, B's name], and picking position 1 selects
                        // cardTypes.get(1).
                        List<String> cardTypeNames = new ArrayList<>();
                        for (CardTypeBean cardType : cardTypes) {
                            cardTypeNames.add(cardType.getName());
                        }
                        // The click handler is the callback object's own onCardTypeItemSelected,
                        // which writes back into the activity's fields.
                        cardTypeDialog = createSingleSelectDialog(cardTypeNames, this::onCardTypeItemSelected);

                        // 显示卡片类型选择对话框
                        cardTypeDialog.show(getSupportFragmentManager(), "");
                    }

                    /**
                     * 处理卡片类型项选择
                     * <p>更新选中状态并显示选中的卡片类型</p>
                     *
                     * @param adapter 适配器
                     * @param view    点击的视图
                     * @param i       选中项的位置
                     */
                    private void onCardTypeItemSelected(BaseQuickAdapter adapter, View view, int i) {
                        // The picked text is read from the adapter and shown in the title, while
                        // the type object itself comes from cardTypes at the same position.
                        String number = (String) adapter.getItem(i);
                        selectedCardType = cardTypes.get(i);
                        updateCardTypeText(number);
                        // Only dismissed, not cleared, so the next tap shows this same dialog
                        // without another request.
                        cardTypeDialog.dismiss();
                    }
                })
                .subscribe());
    }

    /**
     * 创建单选对话框
     *
     * @param list                 选项列表
     * @param onItemClickListener  选项点击监听器
     * @return 配置好的单选对话框
     */
    public final ListSingleSelectDialog createSingleSelectDialog(List<String> list, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        ListSingleSelectDialog listSingleSelectDialog = new ListSingleSelectDialog();
        listSingleSelectDialog.setItems(list);
        listSingleSelectDialog.setItemClickListener(onItemClickListener);

        return listSingleSelectDialog;
    }

    /**
     * 构建查询参数
     * <p>创建包含证件类型和证件号码的请求参数</p>
     *
     * @return 查询参数Map
     */
    public final Map<String, Object> buildQueryParams() {
        // The server receives the selected type's ext code as idType and the field text exactly as
        // typed as idNum.
        String idType = selectedCardType.getExtCode();
        String idNum = binding.etNumber.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("idType", idType);
        map.put("idNum", idNum);

        // The result of ParamSigner.sign on the map is returned and becomes the request body.
        return ParamSigner.sign(map);
    }

    /**
     * 查询房产信息
     * <p>根据构建的参数向服务器发送查询请求</p>
     */
    public final void queryHouseInfo() {
        // Parameters are built at submit time, so they reflect the current type and number.
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.queryHouses(ApiConfig.toBody(buildQueryParams())))
                .withLoading(this)
                .withCallback(new ApiCallback<BaseEntity<HouseCommonBean>>() {
                    /**
                     * 隐藏加载状态
                     */
                    @Override
                    public void hideLoading() {
                        // Forwards to the activity's hideLoading so the loading view shown by
                        // withLoading(this) is closed.
                        QueryOtherHouseActivity.this.hideLoading();
                    }

                    /**
                     * 处理查询成功回调
                     * <p>隐藏加载状态并显示房产信息</p>
                     *
                     * @param entity 包含房产信息的实体对象
                     */
                    @Override
                    public void onSuccess(BaseEntity<HouseCommonBean> entity) {
                        QueryOtherHouseActivity.this.hideLoading();
                        if (houseDialog == null) {
                            houseDialog = new QueryOtherHouseDialog();
                        }
                        // Each query replaces the dialog's houses and submit listener, so a reused
                        // dialog always links the latest result.
                        houseDialog.setHouses(entity.getData().getHsxx());
                        // The lambda captures this response, so linking uses exactly the houses
                        // that were displayed.
                        houseDialog.setSubmitListener(view -> onHouseLinkSubmit(entity, view));
                        houseDialog.show(getSupportFragmentManager(), "");
                    }
                })
                .subscribe());
    }

    /**
     * 处理房产信息提交关联
     * <p>将选定的房产信息提交到服务器进行关联</p>
     *
     * @param entity 包含房产信息的实体
     * @param view   点击的视图
     */
    private void onHouseLinkSubmit(BaseEntity<HouseCommonBean> entity, View view) {
        // The whole returned list is passed, not a subset chosen in the dialog.
        linkHouses(entity.getData().getHsxx());
    }

    /**
     * 关联房产信息
     * <p>向服务器发送关联房产请求</p>
     *
     * @param houses 房产列表
     */
    public final void linkHouses(List<HouseInfoBean> houses) {
        // A null list sends no request and leaves the dialog open.
        if (houses == null) {
            return;
        }
        addRequest(RequestBuilder.ApiRequestBuilder.from(api.bindHouses(ApiConfig.toBody(buildLinkParams(houses))))
                .withLoading(this)
                .withCallback(new ApiCallback<BaseEntity<Boolean>>() {
                    /**
                     * 处理关联成功回调
                     * <p>显示关联成功消息并关闭页面</p>
                     *
                     * @param entity 包含关联结果的实体对象
                     */
                    @Override
                    public void onSuccess(BaseEntity<Boolean> entity) {
                        // Counts as linked only when a response exists and reports success;
                        // otherwise a failure toast appears and the page stays.
                        if (entity != null && entity.isSuccess()) {
                            ToastUtils.showToast("关联成功！");
                            QueryOtherHouseActivity.this.houseDialog.dismiss();
                            // Tells the launching screen that houses were linked before this
                            // screen closes.
                            QueryOtherHouseActivity.this.setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast("关联失败！");
                        }
                    }
                })
                .subscribe());
    }

    /**
     * 构建关联请求参数
     * <p>创建包含房产ID的请求参数</p>
     *
     * @param houses 房产列表
     * @return 关联请求参数Map
     */
    public final Map<String, Object> buildLinkParams(List<HouseInfoBean> houses) {
        Map<String, Object> map = new HashMap<>();

        // 提取所有房产ID
        List<Object> fyids = new ArrayList<>();
        // Collects each house's fyid in list order; for example, houses with ids 7 and 9 give
        // "fyids" = [7, 9], and an empty list still sends an empty "fyids".
        for (HouseInfoBean house : houses) {
            fyids.add(house.getFyid());
        }

        map.put("fyids", fyids);
        return ParamSigner.sign(map);
    }

    /**
     * 更新卡片类型文本
     * <p>更新UI显示选中的卡片类型</p>
     *
     * @param cardType 卡片类型名称
     */
    public final void updateCardTypeText(String cardType) {
        binding.tvNumberTitle.setText(cardType);
        // Switches the title to the dark text color once a type is chosen.
        binding.tvNumberTitle.setTextColor(getResources().getColor(R.color.color_222222));
    }

    /**
     * 空点击监听器方法
     * <p>用于标题点击事件的占位符</p>
     *
     * @param view 未使用的视图参数
     */
    private static void noOp(View view) {

    }
}
