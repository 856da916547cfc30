package app.util;

import android.text.TextUtils;

import com.calnotec.loupan.hn.common.bean.BaseEntity;

/**
 * Shows the server's reason for a failed answer: the first error_messages entry, else error, else
 * msg.
 */
public class ErrorHandler {

    public static void showError(BaseEntity<?> entity) {
        if (entity == null) return;
        String message = null;
        if (entity.getError_messages() != null && !entity.getError_messages().isEmpty()
                && entity.getError_messages().get(0) != null) {
            message = entity.getError_messages().get(0).getMessage();
        }
        if (TextUtils.isEmpty(message)) message = entity.getError();
        if (TextUtils.isEmpty(message)) message = entity.getMsg();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }
}
