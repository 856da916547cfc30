package app.packageinfo;

import android.content.pm.PackageInfo;

/**
 * Holds a {@link PackageInfo}; the name argument is not stored.
 */
public class PackageInfoHolder {

    public final PackageInfo packageInfo;

    /**
     * Stores the reference as given, so a null packageInfo stays null.
     */
    public PackageInfoHolder(String modelName, PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
