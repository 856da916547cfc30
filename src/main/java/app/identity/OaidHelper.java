package app.identity;

import android.content.Context;
import android.util.Log;

/**
 * Reads the device's OAID (the anonymous advertising id of the MSA alliance). The id comes from
 * the vendor's MSA security library, loaded by its name; where that library is not installed
 * (it is not part of this build) the OAID is unavailable and the listener gets an empty id, so
 * the caller falls back to another device id.
 */
public class OaidHelper {

    public interface OaidListener {
        void onOaid(String oaid);
    }

    public final OaidListener listener;
    public final String libraryName;

    public OaidHelper(OaidListener listener, String libraryName) {
        this.listener = listener;
        this.libraryName = libraryName;
    }

    public void getDeviceIds(Context context) {
        try {
            System.loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError e) {
            Log.w("OaidHelper", "no OAID library " + libraryName + ": " + e.getMessage());
        }
        listener.onOaid("");
    }
}
