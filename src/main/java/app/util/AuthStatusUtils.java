/*
 * Maps a real-name audit state code to a label, an icon and a passed flag, all with the same
 * grouping. "2" means verified, "3" means not passed, "0" and "1" mean pending review, and
 * anything else means not verified.
 */
package app.util;

import com.calnotec.loupan.hn.common.R;

public class AuthStatusUtils {

    // 获取实名认证状态文字
    public static String getStatusText(String auditState) {
        // A switch on a String throws NullPointerException when auditState is null, so callers
        // must pass a non-null code; the same holds in the other two methods.
        switch (auditState) {
            case "2":
                return "已实名";
            case "3":
                return "未通过";
            case "0":
            case "1":
                return "待审核";
            default:
                return "未实名";
        }
    }

    // 是否已通过实名认证
    public static boolean isPassed(String auditState) {
        // The intermediate status values matter only through the final check. Only "2" maps to 4,
        // so this returns true for "2" alone.
        int status;
        switch (auditState) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 4;
                break;
            case "3":
                status = 2;
                break;
            default:
                status = -1;
                break;
        }
        return status == 4;
    }

    // 获取实名认证状态图标
    public static int getStatusIcon(String auditState) {
        // The icons follow the same grouping as getStatusText, so a label and its icon always
        // agree.
        switch (auditState) {
            case "2":
                return R.drawable.home_drawable_me_status_pass_bg;
            case "3":
                return R.drawable.home_drawable_me_status_unpass_bg;
            case "0":
            case "1":
                return R.drawable.home_drawable_me_status_examining_bg;
            default:
                return R.drawable.home_drawable_me_status_bg;
        }
    }
}
