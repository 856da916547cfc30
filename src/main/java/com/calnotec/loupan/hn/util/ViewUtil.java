/*
 * Builds the app-update flow and its dialogs, plus a few screen-metric helpers. notifyUpdate
 * compares the installed versionCode with the server entity. It then either brings back the
 * running download's progress dialog, shows the update prompt built by dialogUpdateShow, or toasts
 * that there is no new version. Choosing update passes through an install-permission activity on
 * Android O and later before startDownloading opens the progress dialog and hands the URL to
 * AppDownloadManager. Two static fields hold the current prompt and the single progress dialog;
 * updataDialogDownLoad fills that dialog and does nothing until initDialogDownLoadShow has run
 * once.
 */
package com.calnotec.loupan.hn.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.download.AndroidOPermissionActivity;
import com.calnotec.loupan.hn.modle.download.AppDownloadManager;
import com.calnotec.loupan.hn.modle.entity.VersionEntity;

public class ViewUtil {


    /**
     * The most recent update prompt; the button listeners read this field rather than a local, so
     * they dismiss whichever prompt notifyUpdate last assigned.
     */
    private static AlertDialog alertDialog;
    /**
     * The single progress dialog shared by the download methods; it stays referenced after being
     * dismissed, so later calls reuse or replace it.
     */
    private static AlertDialog downLoadDialots;


    /**
     * 更新提示
     */

    public static void notifyUpdate(final Activity activity, final VersionEntity entity, final AppDownloadManager appDownloadManager, boolean flg) {
        //版本比较
        int serverVersion = entity.getId();
        // Stays 0 if the package lookup fails, so any positive server id then counts as newer and
        // the prompt is shown.
        int nowVersion = 0;
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            nowVersion = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (nowVersion < serverVersion) {
            // Only the exact string "0" forces the update; null or any other value leaves it
            // optional.
            final boolean force = (entity.getCompulsory() != null && entity.getCompulsory().equals("0"));//0强制更新
            // While a download runs, no new prompt is built: the existing progress dialog is
            // brought back and a toast explains why.
            if (appDownloadManager.isDownLoading()) {//当前是否有应用在下载
                resumeDialogDownLoadShow(activity, force);
                ToatUtils.getInstance().ToastShort(activity.getResources().getString(R.string.has_app_downloading), Gravity.BOTTOM);
                return;
            }
            //没有应用在下载,提示用户选择下载
            final String no = activity.getString(R.string.cancel);
            final String go = activity.getString(R.string.update);
            View.OnClickListener listener = new View.OnClickListener() {//取消按钮监听
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            };
            String content = "";
            // String concatenation turns a null explanation into the text "null", so the content
            // passed on is never empty and the finish-all-on-dismiss branch of dialogUpdateShow is
            // not reached from here.
            content = content + entity.getExplain();
            // When forced, the cancel button gets no listener and dialogUpdateShow hides the close
            // icon, so the way out is updating or cancelling the dialog, which finishes all
            // activities.
            alertDialog = dialogUpdateShow(activity, "检查到新版本", content,
                    "稍后再说", force ? null : listener, "去更新", new View.OnClickListener() {//跟新按钮监听
                        @Override
                        public void onClick(View v) {
                            JMMIAgent.onClick(this, v);
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            // From Android O, installing an APK needs the install-unknown-apps
                            // permission; without it the listener is parked in a static field of
                            // AndroidOPermissionActivity and that activity is started, so the
                            // download begins only from permissionSuccess.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!activity.getPackageManager().canRequestPackageInstalls()) {

                                    AndroidOPermissionActivity.sListener = new AppDownloadManager.AndroidOInstallPermissionListener() {
                                        @Override
                                        public void permissionSuccess() {
                                            startDownloading(activity, appDownloadManager, entity, force);
                                        }

                                        @Override
                                        public void permissionFail() {
                                            ToatUtils.getInstance().CenterShort(activity.getResources().getString(R.string.authorization_failed_install_app));
                                        }
                                    };
                                    Intent intent = new Intent(activity, AndroidOPermissionActivity.class);
                                    activity.startActivity(intent);
                                } else {
                                    startDownloading(activity, appDownloadManager, entity, force);
                                }
                            } else {
                                startDownloading(activity, appDownloadManager, entity, force);
                            }

                        }
                    }, force);
        } else {
            // Only when flg is true is the up-to-date toast shown; with false, an equal or newer
            // installed version produces no output.
            if (flg) {
                ToatUtils.getInstance().CenterShort(activity.getResources().getString(R.string.no_version));
            }
        }

    }

    private static void startDownloading(final Activity activity, AppDownloadManager appDownloadManager, VersionEntity entity, boolean force) {
        // The URL must contain ".apk" in any letter case, so a name ending in App.APK passes;
        // otherwise only a toast appears and neither the dialog nor the download starts.
        if (entity != null && entity.getAndroidurl() != null && entity.getAndroidurl().toLowerCase().contains(".apk")) {
            // The progress dialog is created first so updataDialogDownLoad, which returns early
            // while the field is null, has views to update.
            initDialogDownLoadShow(activity, force);
            appDownloadManager.downloadApk(entity.getAndroidurl(), "", "");
        } else {
            ToatUtils.getInstance().CenterShort("湖南住房下载链接异常");

        }
    }

    //更新
    public static AlertDialog dialogUpdateShow(final Activity activity,//
                                               final String title, final String mContent, final String cancleText, View.OnClickListener cancleClick,//
                                               final String subText, View.OnClickListener subClick, boolean force) {

        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = View.inflate(BaseApplication.mContext, R.layout.dialog_show, null);

        TextView btn_cancel = (TextView) view.findViewById(R.id.tv_back);
        TextView btn_subListener = (TextView) view.findViewById(R.id.tv_submit);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView iv_content = (ImageView) view.findViewById(R.id.iv_content);
        TextView tv_content_title = (TextView) view.findViewById(R.id.tv_content_title);

        if (TextUtils.isEmpty(title)) {
            tv_content_title.setVisibility(View.GONE);
        } else {
            tv_content_title.setVisibility(View.VISIBLE);
            tv_content_title.setText(title);

        }
        // Empty content makes any dismissal, by button or otherwise, finish all activities through
        // ActivityColletor.
        if (TextUtils.isEmpty(mContent)) {
            tv_content.setVisibility(View.GONE);
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    JMMIAgent.onDismissDialog(this, dialog);
                    ActivityColletor.finishAllActivity();
                }
            });
        } else {
            // Only text containing a closing font tag is parsed as HTML; anything else is shown
            // literally, tags included.
            if (mContent.contains("</font>")) {
                tv_content.setText(Html.fromHtml(mContent));
            } else {
                tv_content.setText(mContent);
            }
            tv_content.setGravity(Gravity.LEFT);

            tv_content.setVisibility(View.VISIBLE);
        }
        // An empty label hides its button entirely rather than showing a blank one.
        btn_cancel.setVisibility(TextUtils.isEmpty(cancleText) ? View.GONE : View.VISIBLE);
        btn_cancel.setText(TextUtils.isEmpty(cancleText) ? "" : cancleText);
        btn_subListener.setVisibility(TextUtils.isEmpty(subText) ? View.GONE : View.VISIBLE);
        btn_subListener.setText(TextUtils.isEmpty(subText) ? "" : subText);

        iv_content.setVisibility(View.GONE);
        // Touching outside never cancels; in forced mode a back press still cancels, which reaches
        // the cancel listener below and finishes all activities.
        alertDialog.setCanceledOnTouchOutside(false);

        if (force) {
            iv_cancel.setVisibility(View.GONE);

            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {//强制后点屏幕外部取消不了的监听
                    ActivityColletor.finishAllActivity();
                }
            });
        } else {
            iv_cancel.setVisibility(View.VISIBLE);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JMMIAgent.onClick(this, v);
                    alertDialog.dismiss();
                }
            });
        }
        // The window content is set only after the dialog is shown, because AlertDialog installs
        // its own layout when first shown and would replace a view set earlier.
        JMMIAgent.showDialog(alertDialog);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);

        // A null listener leaves the button clickable but doing nothing, which is how the forced
        // prompt disables its cancel button.
        btn_cancel.setOnClickListener(cancleClick);
        btn_subListener.setOnClickListener(subClick);
        return alertDialog;
    }


    /**************************弹窗2**************************/

    public static void resumeDialogDownLoadShow(Activity activity, boolean flg) {
        // Creating the dialog also shows it, so the isShowing check only matters for an existing
        // dialog, such as one dismissed after a finished download.
        if (downLoadDialots == null) {
            initDialogDownLoadShow(activity, flg);
        }
        if (!downLoadDialots.isShowing()) {
            JMMIAgent.showDialog(downLoadDialots);

        }
    }

    public static AlertDialog initDialogDownLoadShow(Activity activity, boolean flg) {

        // A window already removed with its destroyed activity is not dismissed (that throws); the
        // reference is just replaced.
        if (downLoadDialots != null && downLoadDialots.getWindow().getDecorView().getParent() != null) {
            downLoadDialots.dismiss();
        }

        // Each call builds a fresh dialog for the given activity, so the progress views belong to
        // whichever activity called last.
        downLoadDialots = new AlertDialog.Builder(activity).create();
        View inflate = View.inflate(activity, R.layout.download_dialog_layout, null);
        ProgressBar pb = (ProgressBar) inflate.findViewById(R.id.down_pb);
        downLoadDialots.setCanceledOnTouchOutside(false);
        JMMIAgent.showDialog(downLoadDialots);
        // In forced mode the back key is consumed on ACTION_DOWN with a toast; returning false for
        // other keys leaves their default handling.
        if (flg) {
            downLoadDialots.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                        ToatUtils.getInstance().ToastShort("强制更新，请下载更新", Gravity.BOTTOM);
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });

        }

        //size*display为dialog尺寸
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        // Sizing from the shorter side gives the dialog the same size in portrait and landscape.
        int minwh = Math.min(mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);

        Window window = downLoadDialots.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(inflate);
        //设置窗口大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division: a 1080×1920 screen gives 1080/5*4 = 864 pixels wide and 864*2/3 = 576
        // high.
        lp.width = minwh / 5 * 4;
        lp.height = lp.width * 2 / 3;
        window.setAttributes(lp);

        return downLoadDialots;
    }

    public static void updataDialogDownLoad(int downCounts, int allCounts) {
        Log.i("myDownload", "updataDialogDownLoad：" + downCounts + "/" + allCounts);

        // Progress reported before any dialog exists is only logged.
        if (downLoadDialots == null) {
            return;
        }


        // The views are looked up on every call inside the content that initDialogDownLoadShow set
        // on the dialog's window.
        TextView tv = (TextView) downLoadDialots.findViewById(R.id.progress_tv);
        ProgressBar pb = (ProgressBar) downLoadDialots.findViewById(R.id.down_pb);

        // The 100f factor forces float division: 512 of 2048 gives 25.0, shown as "25%"; integer
        // math would give 0 until complete.
        int k = (int) (100f * downCounts / allCounts);
        tv.setText(k + "%");
        pb.setProgress(k);
        if (downCounts == allCounts) {
            Log.i("myDownload", "updataDialogDownLoad： download ok");
            // A Handler made with no looper argument binds to the calling thread, so this must run
            // on a thread with a Looper, normally the main thread; the dialog closes one second
            // after reaching 100%.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The field is read when the delay ends, so this dismisses whatever dialog it
                    // holds by then.
                    if (downLoadDialots != null) {

                        downLoadDialots.dismiss();
                    }
                }
            }, 1000); //1秒后消失

        }
    }

    /**************************屏幕**************************/

    //获取屏幕宽度
    public static int getWidthSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;

    }

    //获取屏幕高度
    public static int getHeightSize(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //获取屏幕密度
    public static float getDensitySize(Context context) {
        // density is the scale from dp to pixels, e.g. 3.0 on a 480 dpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取statusHeight
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name; if it is not found the id
        // is 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
