/*
 * Builds a WeChat webpage message from the serialized share data in the intent and sends it
 * through the WeChat open SDK. onHandleIntent reads the bean and the target scene, registers the
 * app, and fills in the link, title and description. It asks loadThumb for a thumbnail before
 * sending. loadThumb downloads the image with Glide, blocking this worker thread, falls back to
 * the app icon, and scales the result to a fixed square. Nothing is returned to the component that
 * started the service.
 */
package com.calnotec.loupan.hn.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.bean.WXShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares the page of the "WXShareBean" extra to WeChat. "WX_SHARE_METHOD" 0 sends it to a friend
 * (session), 1 to 朋友圈 (timeline). Runs on the service's worker thread, so the thumbnail is
 * fetched here.
 */
public class WXShareIntentService extends IntentService {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * WeChat refuses thumbnails over 32 KB; a 150 px square stays well below.
     */
    public static final int THUMB_SIZE = 150;

    public WXShareIntentService() {
        super("WXShareIntentService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra ends the work silently; nothing is sent.
        WXShareBean shareBean = (WXShareBean) intent.getSerializableExtra("WXShareBean");
        if (shareBean == null) {
            return;
        }
        // Any value but 1 shares to a chat session, and an absent extra counts as 0.
        int method = intent.getIntExtra("WX_SHARE_METHOD", 0);

        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Registration comes before sendReq, so the request goes out under this app id.
        api.registerApp(WX_APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getContentLink();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getContent();
        Bitmap thumb = loadThumb(shareBean.getImgUrl());
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based tag that keeps this request apart from earlier ones.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Example: method 1 picks the timeline; 0, 2 or any other value picks a session.
        req.scene = method == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The share image scaled to the thumbnail size; the app icon when there is none or it cannot be
     * loaded.
     */
    public final Bitmap loadThumb(String imgUrl) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imgUrl)) {
            FutureTarget<Bitmap> target = null;
            try {
                // get() on this target blocks until the download finishes, which is acceptable
                // only on the service's worker thread.
                target = Glide.with(getApplicationContext()).asBitmap().load(imgUrl)
                        .submit(THUMB_SIZE, THUMB_SIZE);
                // The copy is taken because the finally block clears the target and returns
                // Glide's bitmap to it; the copy stays valid afterwards.
                bitmap = target.get().copy(Bitmap.Config.ARGB_8888, false);
            } catch (Exception e) {
                Log.e("WXShareIntentService", "load thumb failed: " + imgUrl, e);
            } finally {
                if (target != null) {
                    // Runs on success and failure alike, so Glide's resources are always released.
                    Glide.with(getApplicationContext()).clear(target);
                }
            }
        }
        if (bitmap == null) {
            // Used when there is no URL or the download failed.
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        }
        // Any source ends as exactly 150 by 150, so a non-square image is stretched. Null is
        // returned only if the icon also fails to decode, and then no thumbnail is set.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }
}
