/*
 * IUiListener that reports each share outcome as a toast: the error's own message on error, fixed
 * texts on completion and on cancel, and nothing on warning.
 */
package app.ocr.callback;

import app.util.ToastUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareListener2 implements IUiListener {

    @Override
    public void onError(UiError shareEvent) {
        ToastUtils.showToast(shareEvent.errorMessage);
    }

    @Override
    public void onComplete(Object obj) {
        ToastUtils.showToast("分享成功");
    }

    @Override
    public void onWarning(int amount) {

    }

    @Override
    public void onCancel() {
        ToastUtils.showToast("您已取消分享");
    }
}
