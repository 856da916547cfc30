package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Hands phone numbers and links to the system: a number goes to the dialer (ACTION_DIAL, the user
 * still presses call, so no CALL_PHONE permission), a link with a scheme to ACTION_VIEW.
 */
public class LinkOpener {

    /**
     * Mainland mobile number: 11 digits starting with 1 and 3-9, e.g. 13800000001.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A link such as "https://..." is viewed; anything else is taken as a phone number and dialed.
     */
    public static void open(Context context, String link) {
        if (!TextUtils.isEmpty(link) && Uri.parse(link).getScheme() != null) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            dial(context, link);
        }
    }

    public static void dial(Context context, String phone) {
        // A null or empty number opens the dialer with nothing typed in.
        Uri uri = Uri.fromParts("tel", phone == null ? "" : phone, null);
        start(context, new Intent(Intent.ACTION_DIAL, uri));
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the intent (e.g. a tablet without a dialer).
            ToastUtils.showToast("无法打开");
        }
    }
}
