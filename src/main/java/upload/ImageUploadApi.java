package upload;

import toolkit.ToolkitManager;
import version.VersionUtil;

/**
 * The installed app's version name, as the about page shows it.
 */
public class ImageUploadApi {

    public static String getVersionName() {
        return VersionUtil.getVersionName(ToolkitManager.getApplication());
    }
}
