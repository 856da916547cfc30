/*
 * Picks, once when the class is loaded, the native library name from the device ABI in
 * Build.CPU_ABI, and logs the choice; the constructor only passes the QQToken to BaseApi.
 * libFileName is always libBaseName plus ".so".
 */
package app.auth;

import android.os.Build;

import com.tencent.connect.auth.QQToken;

import log.Logger;

import com.tencent.connect.common.BaseApi;

public class NativeAuthAgent extends BaseApi {
/**
 * These values hold only until the static block below runs, and that block reassigns both fields
 * on every path.
 */
public static String libBaseName = "libwbsafeedit";
public static String libFileName = libBaseName + ".so";;

    static {
        // The ABI is matched case-insensitively. Any ABI that is not arm64-v8a, x86 or x86_64
        // falls to the default name.
        String arch = Build.CPU_ABI;
        if (null != arch && !arch.equals("")) {
            if (arch.equalsIgnoreCase("arm64-v8a")) {
                libBaseName = "libwbsafeedit_64";
                libFileName = libBaseName + ".so";
                Logger.log("openSDK_LOG.AuthAgent", "is arm64-v8a architecture");
            } else if (arch.equalsIgnoreCase("x86")) {
                libBaseName = "libwbsafeedit_x86";
                libFileName = libBaseName + ".so";
                Logger.log("openSDK_LOG.AuthAgent", "is x86 architecture");
            } else if (arch.equalsIgnoreCase("x86_64")) {
                libBaseName = "libwbsafeedit_x86_64";
                libFileName = libBaseName + ".so";
                Logger.log("openSDK_LOG.AuthAgent", "is x86_64 architecture");
            } else {
                libBaseName = "libwbsafeedit";
                libFileName = libBaseName + ".so";
                Logger.log("openSDK_LOG.AuthAgent", "is arm(default) architecture");
            }
        } else {
            // A null or empty ABI gets the same default name and log message as an unrecognised
            // ABI.
            libBaseName = "libwbsafeedit";
            libFileName = libBaseName + ".so";
            Logger.log("openSDK_LOG.AuthAgent", "is arm(default) architecture");
        }
    }
    public NativeAuthAgent(QQToken jumpProxy) {

        super(jumpProxy);
    }
}
