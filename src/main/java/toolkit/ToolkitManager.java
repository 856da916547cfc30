/*
 * Holds process-wide toolkit state: an Application and a ToolkitConfig set by init, read through
 * static accessors. getApplication falls back to reflecting on ActivityThread when no application
 * is stored. getPackageNameOrDefault, getAppName and getLogPrefix each write a default back into
 * the config when the stored value is empty. Every config accessor dereferences config, so they
 * need init with a non-null config first; checkInitialized is the explicit guard.
 */
package toolkit;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ToolkitManager {

    /**
     * Null until init runs or until getApplication stores the application found by reflection.
     */
    public static Application application;

    /**
     * Null until init; the config accessors below dereference it without a check.
     */
    public static ToolkitConfig config;

    /**
     * Initialize the toolkit
     */
    public static void init(@NonNull Application app, ToolkitConfig config) {
        // Plain static writes without synchronization; a second init call replaces both values.
        ToolkitManager.application = app;
        ToolkitManager.config = config;
    }

    /**
     * Throws unless init() has been given an application and a config.
     */
    public static void checkInitialized() {
        if (application == null || config == null) {
            throw new NullPointerException("必须初始化ToolkitManager.init(x)");
        }
    }

    /**
     * Return whether the toolkit is enabled
     */
    public static boolean isEnabled() {
        // Throws NullPointerException when config is null, because the helper reads config.enabled
        // directly.
        return ToolkitConfig.isEnabled(config);
    }

    /**
     * Return whether debug mode is on
     */
    public static boolean isDebug() {
        return ToolkitConfig.isDebug(config);
    }

    /**
     * Return global application
     */
    public static Application getApplication() {
        if (application != null) return application;
        // Only reached when no application is stored; the reflected one is then cached, so later
        // calls skip reflection.
        Application app = createApplication();
        application = app;
        return app;
    }

    /**
     * Return application name
     */
    public static String getAppName() {
        // TextUtils.isEmpty treats null and "" alike, so either is replaced by "sample" and
        // written back into the config.
        if (TextUtils.isEmpty(ToolkitConfig.getName(config))) {
            ToolkitConfig.setName(config, "sample");
        }
        return ToolkitConfig.getName(config);
    }
    /**
     * Obtains the current application from ActivityThread via reflection.
     *
     * @return The current application instance.
     */
    public static Application createApplication() {
        try {
            final Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            final Method method = activityThreadClass.getMethod("currentActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver before
            // getApplication is called on its result.
            final Object activityThread = method.invoke(null);
            final Method appMethod = activityThreadClass.getMethod("getApplication");
            final Object app = appMethod.invoke(activityThread);
            // A null application is raised as the same NullPointerException as a reflection
            // failure, so callers see one exception type.
            if (app == null) {
                throw new NullPointerException("必须初始化ToolkitManager.init(x)");
            }
            return (Application) app;
        } catch (NoSuchMethodException | IllegalAccessException |
                InvocationTargetException | ClassNotFoundException e) {
            // The stack trace is only printed; the thrown NullPointerException does not carry the
            // original exception as its cause.
            e.printStackTrace();
            throw new NullPointerException("必须初始化ToolkitManager.init(x)");
        }
    }

    /**
     * Return default package name
     */
    public static String getPackageNameOrDefault() {
        // The default comes from the application, which may go through reflection in
        // getApplication when init never ran; it is then kept in the config.
        if (TextUtils.isEmpty(ToolkitConfig.getPackageName(config))) {
            ToolkitConfig.setPackageName(config, getApplication().getPackageName());
        }
        return ToolkitConfig.getPackageName(config);
    }


    /**
     * Return default log prefix
     */
    public static String getLogPrefix() {
        if (TextUtils.isEmpty(ToolkitConfig.getLogPrefix(config))) {
            // The default is built from getAppName, e.g. name "demo" gives "demo >>> "; that call
            // may first store "sample" as the name.
            ToolkitConfig.setLogPrefix(config, getAppName() + " >>> ");
        }
        return ToolkitConfig.getLogPrefix(config);
    }

    /**
     * Toolkit config class
     */
    public static class ToolkitConfig {
        /**
         * enabled
         */
        public boolean enabled = true;
        /***
         * debug
         */
        public boolean debug;
        /***
         * app name
         */
        public String name = "sample";
        /**
         * Log prefix
         */
        public String logPrefix = "sample >>> ";
        /**
         * package name
         */
        public String packageName = "com.sample";
        /**
         * package name
         */
        public static String getPackageName(ToolkitConfig config) {
            return config.packageName;
        }
        /**
         * package name
         */
        public static String setPackageName(ToolkitConfig config, String packageName) {
            // The assignment expression returns the stored value; unlike withPackageName, this
            // stores an empty or null name as given.
            return config.packageName = packageName;
        }

        /**
         * Return app name
         */
        public static String getName(ToolkitConfig config){
            return config.name;
        }
        /**
         * Set app name
         */
        public static String setName(ToolkitConfig config, String name) {
            return config.name = name;
        }
        /**
         * Return whether debug mode is on
         */
        public static boolean isDebug(ToolkitConfig config){
            return config.debug;
        }
        /**
         * Return toolkit log prefix
         */
        public static String getLogPrefix(ToolkitConfig config) {
            return config.logPrefix;
        }
        /**
         * Set toolkit log prefix
         */
        public static String setLogPrefix(ToolkitConfig config, String prefix) {
            // Same pattern: stores any prefix, empty included, and returns it.
            return config.logPrefix = prefix;
        }

        /**
         * Return whether the toolkit is enabled
         */
        public static boolean isEnabled(ToolkitConfig config){
            return config.enabled;
        }

        /**
         * set app name
         */

        public ToolkitConfig withName(String name) {
            // Empty or null input is ignored and the current name is kept, so this builder cannot
            // clear a name.
            if (!TextUtils.isEmpty(name)) this.name = name;
            return this;
        }
        /**
         * set log prefix
         */

        public ToolkitConfig withLogPrefix(String logPrefix) {
            // Like withName, an empty prefix leaves the current one in place.
            if (!TextUtils.isEmpty(logPrefix)) this.logPrefix = logPrefix;
            return this;
        }

        /**
         * Set debug mode
         */
        public ToolkitConfig withDebug(boolean b) {
            // Booleans are applied unconditionally, since they have no empty state.
            this.debug = b;
            return this;
        }

        /**
         * Set is enabled
         */
        public ToolkitConfig withEnabled(boolean b) {
            this.enabled = b;
            return this;
        }

        /**
         * Set package name
         */
        public ToolkitConfig withPackageName(String packageName) {
            // Empty input is skipped here, so an empty package name can only come from
            // setPackageName or the public field.
            if (!TextUtils.isEmpty(packageName)) this.packageName = packageName;
            return this;
        }
    }


}
