package app.ocr.callback;

import app.util.ToastUtils;

import share.ShareCallback;
import share.ShareEvent;

/**
 * Reports share errors, success and cancellation as toasts. Progress updates are ignored.
 */
public class ShareListener2 implements ShareCallback {

    @Override
    public void onShareError(ShareEvent shareEvent) {
        // The toast shows the error event's own message text.
        ToastUtils.showToast(shareEvent.message);
    }

    @Override
    public void onShareSuccess(Object obj) {
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onShareProgress(int amount) {

    }

    @Override
    public void onCancel() {
        ToastUtils.showToast("您已取消分享");
    }
}
