/*
 * Hosts five bottom tabs, each a fragment created on its first selection, added to
 * fragment_contain and afterwards only shown or hidden. onCreate reattaches fragments the manager
 * restored and wires the radio-group listener before checking the home tab. It then starts the
 * delayed push registration, device-id upload and config load, and handles any notification in the
 * launch intent. The home tab's location callback opens ChangeCityActivity with request code 100,
 * and a RESULT_OK for that code refreshes every tab created so far. New intents reload the home
 * and my tabs and are also parsed as notifications, and back sends the user to the home screen
 * instead of closing.
 */
package com.calnotec.loupan.hn.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import api.ApiService;
import app.home.binding.MainTabBinding;
import request.RequestBuilder;
import app.network.ParamSigner;
import push.PushManager;
import router.Router;
import storage.SpUtils;
import app.util.ApiCallback;
import app.util.ApiCallback2;
import app.util.SignNavigationUtils;
import app.util.StatusBarUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.calnotec.loupan.hn.common.base.BaseActivity;
import com.calnotec.loupan.hn.common.base.BaseApplication;
import com.calnotec.loupan.hn.common.base.BaseFragment;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.ConfigBean;
import com.calnotec.loupan.hn.home.R;
import com.calnotec.loupan.hn.home.fragment.BuildingsFragment;
import com.calnotec.loupan.hn.home.fragment.HomeFragment;
import com.calnotec.loupan.hn.home.fragment.InfoFragment;
import com.calnotec.loupan.hn.home.fragment.MyFragment;
import com.calnotec.loupan.hn.home.fragment.NotifyFragment;

import net.ellazo.ApiConfig;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainTabBinding> {

    public ApiService viewModel;

    public HomeFragment homeFragment;
    public BuildingsFragment buildingsFragment;
    public InfoFragment infoFragment;
    public NotifyFragment notifyFragment;
    public MyFragment myFragment;


    /**
     * Request code 100 must match the check in onActivityResult.
     */
    private void openChangeCity() {
        Router.getInstance()
                .path("/home/ChangeCityActivity")
                .navigateForResult(this, 100);
    }

    /**
     * Every existing tab is hidden first, so only the chosen tab is visible after the commit; that
     * tab is added if it is new, or shown if it exists. commitAllowingStateLoss lets the switch go
     * through even after state has been saved.
     */
    private void onTabSelected(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        if (checkedId == R.id.rb_home) {
            if (homeFragment == null) {
                homeFragment = BaseFragment.newFragment(HomeFragment.class);
                transaction.add(R.id.fragment_contain, homeFragment);
                // The location callback is set when the home tab is first created (or, in onCreate,
                // restored).
                homeFragment.setLocationCallback(MainActivity.this::openChangeCity);
            } else {
                transaction.show(homeFragment);
            }
        } else if (checkedId == R.id.rb_attention) {
            if (buildingsFragment == null) {
                buildingsFragment = BaseFragment.newFragment(BuildingsFragment.class);
                transaction.add(R.id.fragment_contain, buildingsFragment);
            } else {
                transaction.show(buildingsFragment);
            }
        } else if (checkedId == R.id.rb_information) {
            if (infoFragment == null) {
                infoFragment = BaseFragment.newFragment(InfoFragment.class);
                transaction.add(R.id.fragment_contain, infoFragment);
            } else {
                transaction.show(infoFragment);
            }
        } else if (checkedId == R.id.rb_notify) {
            if (notifyFragment == null) {
                notifyFragment = BaseFragment.newFragment(NotifyFragment.class);
                transaction.add(R.id.fragment_contain, notifyFragment);
            } else {
                transaction.show(notifyFragment);
            }
        } else if (checkedId == R.id.rb_my) {
            if (myFragment == null) {
                myFragment = BaseFragment.newFragment(MyFragment.class);
                transaction.add(R.id.fragment_contain, myFragment);
            } else {
                transaction.show(myFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void showPopupAd() {
        // The push manager is given this activity only through a SoftReference.
        SoftReference<Activity> activityReference = new SoftReference<>(this);
        PushManager.getInstance().register(activityReference, false);
    }

    /**
     * Takes the payload from the intent's data URI, falling back to the JMessageExtra extra when
     * that is empty. The payload is parsed as JSON, its n_extras string is parsed again, and a
     * non-empty param string becomes a map. For example, n_extras {"param":"{\"id\":\"1\"}"}
     * yields params {id=1}. That map, or null, goes to navigateToSign with the intent's int extra
     * type, which defaults to 0.
     */
    public final void handleNotificationIntent(Intent intent) {
        Log.d("HomeActivity", "用户点击打开了通知");
        String data = null;
        if (null != intent.getData()) {
            data = intent.getData().toString();
        }
        if (TextUtils.isEmpty(data) && intent.getExtras() != null) {
            //获取intent携带的数据
            data = intent.getExtras().getString("JMessageExtra");
        }
        Log.w("HomeActivity", "msg content is " + data);
        if (null != data && !TextUtils.isEmpty(data)) {
            // A JSONException is only printed, so a malformed payload skips navigation; a missing
            // n_extras gives an empty string, which fails the second parse.
            try {
                JSONObject pushContent = new JSONObject(data);
                String pushExtra = pushContent.optString("n_extras");
                pushContent = new JSONObject(pushExtra);
                String param = pushContent.optString("param");
                Map<String, String> params = null;
                if (!TextUtils.isEmpty(param)) {
                    params = JSON.parseObject(param, Map.class);
                    Log.e("SplashActivity", params.toString());
                }
                int type = intent.getIntExtra("type", 0);
                Log.e("SplashActivity", "type" + type);
                SignNavigationUtils.navigateToSign(this, type, params);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only tabs already created are hidden; tabs never selected are still null and are skipped.
     */
    public final synchronized void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (buildingsFragment != null) {
            transaction.hide(buildingsFragment);
        }
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (notifyFragment != null) {
            transaction.hide(notifyFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    public final void initTabListener() {
        binding.rgMainTab.setOnCheckedChangeListener((group, checkedId) -> MainActivity.this.onTabSelected(group, checkedId));
    }

    public final void uploadDeviceId() {
        // Sends the push registration ID, signed in buildDeviceParams and then passed through
        // ApiConfig.buildParams; the response is ignored.
        addRequest(RequestBuilder.ApiRequestBuilder.<BaseEntity<String>>from(viewModel.uploadDevice(ApiConfig.buildParams(buildDeviceParams())))
                .subscribe(new ApiCallback2<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> model) {
                    }
                })
                .build());
    }

    public final Map<String, Object> buildDeviceParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("jgDeviceNo", JPushInterface.getRegistrationID(context));
        return ParamSigner.sign(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the city picker refreshes the tabs; a cancel or any other request
        // code leaves them unchanged.
        if (requestCode==100 && resultCode==RESULT_OK) {
            refreshFragments();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(this,true);

        viewModel = serviceLocator.get(ApiService.class);

        // Tabs restored with the saved state are reused, so the group listener does not add them
        // again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
                homeFragment.setLocationCallback(MainActivity.this::openChangeCity);
            } else if (fragment instanceof BuildingsFragment) {
                buildingsFragment = (BuildingsFragment) fragment;
            } else if (fragment instanceof InfoFragment) {
                infoFragment = (InfoFragment) fragment;
            } else if (fragment instanceof NotifyFragment) {
                notifyFragment = (NotifyFragment) fragment;
            } else if (fragment instanceof MyFragment) {
                myFragment = (MyFragment) fragment;
            }
        }

        initTabListener();
        // The listener is set first so that this check runs through onTabSelected, which adds or
        // shows the home tab.
        binding.rbHome.setChecked(true);

        // Push registration is posted on the home button to run one second after start.
        binding.rbHome.postDelayed(this::showPopupAd, 1000);
        uploadDeviceId();
        loadConfig();

        handleNotificationIntent(getIntent());

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back opens the launcher's home screen and consumes the key, so this activity is not
            // finished.
            case KeyEvent.KEYCODE_BACK: {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tabs already created are reloaded; the new intent is then handled as a possible
        // notification click.
        if (this.homeFragment != null) {
            this.homeFragment.loadAllData();
        }
        if (this.myFragment != null) {
            this.myFragment.refreshData();
        }
        handleNotificationIntent(intent);
    }

    public void refreshFragments() {
        // Each tab refreshes only if it has been created; tabs never opened load fresh when first
        // selected.
        if(this.homeFragment!=null) this.homeFragment.startRefresh();
        if(this.buildingsFragment!=null) this.buildingsFragment.refreshHouseList();
        if(this.infoFragment!=null) this.infoFragment.reloadData();
        if(this.notifyFragment!=null) this.notifyFragment.reload();
        if(this.myFragment!=null) this.myFragment.refreshData();
    }

    public final void loadConfig() {
        addRequest(RequestBuilder.ApiRequestBuilder.<BaseEntity<ConfigBean>>from(viewModel.getConfig())
                .subscribe(new ApiCallback<BaseEntity<ConfigBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ConfigBean> response) {
                        // The openJg flag is stored for later reads. The push SDK is started only
                        // when the config enables it and the application's jgSdkEnabled is false,
                        // so a repeat response does not start it again.
                        if (response == null || response.getData() == null) return;
                        ConfigBean configBean = response.getData();
                        SpUtils.putBoolean("openJGSdk", configBean.isOpenJg());
                        if (configBean.isOpenJg() && !BaseApplication.getInstance().jgSdkEnabled) {
                            BaseApplication.getInstance().initPushSdk();
                        }
                    }
                })
                .build());
    }

    @Override
    public MainTabBinding createBinding() {
        return MainTabBinding.inflate(getLayoutInflater());
    }
}
