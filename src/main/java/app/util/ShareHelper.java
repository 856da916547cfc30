package app.util;

import androidx.fragment.app.FragmentManager;

import app.ocr.callback.ShareListener;
import com.calnotec.loupan.hn.common.bean.WXShareBean;
import com.calnotec.loupan.hn.common.views.ShareDialog;

/**
 * Holds the share content and the refresh listener and hands them to a new ShareDialog on show().
 */
public class ShareHelper {
    public WXShareBean shareBean;
    public ShareListener listener;

    /**
     * Every caller gets the same shared instance. Finish a chain with show() before calling
     * getInstance() again.
     */
    public static ShareHelper getInstance() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final ShareHelper instance = new ShareHelper();
    }

    public ShareHelper setShareBean(WXShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }

    public ShareHelper setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows a fresh share sheet and returns it, so the caller can show it again later. The values
     * are handed over now and cleared here, so the shared instance keeps no page alive.
     */
    public ShareDialog show(FragmentManager fragmentManager) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareBean(shareBean);
        shareDialog.setShareCallback(listener);
        shareBean = null;
        listener = null;
        shareDialog.show(fragmentManager, "ShareDialog");
        return shareDialog;
    }
}
