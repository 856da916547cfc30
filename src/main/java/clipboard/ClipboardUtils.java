package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import toolkit.ToolkitManager;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) ToolkitManager.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copy(CharSequence text) {
        copyText(text);
    }
}
