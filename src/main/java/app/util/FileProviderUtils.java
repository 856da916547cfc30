/*
 * Builds the provider authority: the package name followed by ".utilcode.provider".
 */
package app.util;

import android.content.Context;

public class FileProviderUtils {
    public static String getProviderAuthority(Context ctx) {
        return ctx.getPackageName() + ".utilcode.provider";
    }
}
