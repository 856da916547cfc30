/*
 * Resolves a route path to its target class and turns a postcard's extras and flags into an
 * intent. Router is a lazily created singleton; find splits off the group, loads that group's
 * generated tables once into the shared routes map and answers from it. Postcard collects extras
 * and flags through its put and flag methods, and every terminal goes through createIntent, which
 * calls prepare to look the route up and returns null when none exists, so navigation does nothing
 * for an unknown path. Lookup and group loading are synchronized on the router, so postcards on
 * several threads share one table.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.registry.GroupLoader;
import app.registry.PathLoader;

import log.Logger;

import route.RouteMeta;

/**
 * Opens screens by route path ("/group/SimpleName"). The routes come from the generated tables
 * com.raltedor.arouter.apt.ARouter$$Group$$&lt;group&gt; and ARouter$$Path$$&lt;group&gt;, loaded
 * the first time a path of that group is asked for. Values given to a postcard travel as intent
 * extras, which the target's $$Parameter class reads back (see ArouterInjector).
 */
public class Router {

    /**
     * Package of the generated group tables; loadGroup appends ".ARouter$$Group$$" and the group
     * name to it.
     */
    private static final String TABLE_PACKAGE = "com.raltedor.arouter.apt";

    private static volatile Router instance;

    /**
     * path -> route, filled group by group.
     */
    private final Map<String, RouteMeta> routes = new HashMap<>();
    /**
     * Groups already tried, marked before loading, so a group whose table is missing or fails to
     * load is tried only once and its paths then stay unresolved.
     */
    private final Map<String, Boolean> loadedGroups = new HashMap<>();

    /**
     * Double-checked creation: the volatile field lets the unlocked first check see a fully built
     * router, and the lock stops two threads from each making one.
     */
    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) instance = new Router();
            }
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard path(String path) {
        return build(path);
    }

    public Postcard withPath(String path) {
        return build(path);
    }

    public Postcard route(String path) {
        return build(path);
    }

    /**
     * A postcard without a path: its ForResult terminals hand the extras back to the calling
     * activity as its result and finish it.
     */
    public Postcard builder() {
        return new Postcard(null);
    }

    public Postcard withDefaults() {
        return builder();
    }

    /**
     * The group is the first path segment, e.g. "app" for "/app/LoginActivity".
     */
    public synchronized RouteMeta find(String path) {
        // Rejects paths without a group segment: "/app" has no second slash, so indexOf('/', 1) is
        // -1 and the result is null, as it is for "app/X" without the leading slash.
        if (TextUtils.isEmpty(path) || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return null;
        }
        // For "/app/LoginActivity" the second slash is at index 4, so substring(1, 4) gives "app".
        String group = path.substring(1, path.indexOf('/', 1));
        if (!loadedGroups.containsKey(group)) {
            loadedGroups.put(group, Boolean.TRUE);
            loadGroup(group);
        }
        return routes.get(path);
    }

    /**
     * Each value of the group table is a path table class; each one is instantiated and its
     * path-to-route map merged into routes, a later table overwriting an earlier entry for the
     * same path. Runs under find's lock.
     */
    private void loadGroup(String group) {
        try {
            GroupLoader groupLoader = (GroupLoader) Class.forName(TABLE_PACKAGE + ".ARouter$$Group$$" + group).newInstance();
            for (Class<? extends PathLoader> pathLoader : groupLoader.loadGroup().values()) {
                routes.putAll(pathLoader.newInstance().loadPath());
            }
        } catch (ClassNotFoundException e) {
            // A missing table is only logged; find then returns null for every path of this group.
            Logger.error("no route group: " + group);
        } catch (IllegalAccessException | InstantiationException e) {
            Logger.error("route group " + group + " failed to load: " + e);
        }
    }

    /**
     * The route and the extras of one navigation.
     */
    public static class Postcard {
        public final String path;
        public final Bundle extras = new Bundle();
        /**
         * Intent flags, accumulated with |= by clearTop and clearTask and added in createIntent.
         */
        public int flags;
        /**
         * Route cached by prepare; it stays null while the path has no route, so each later
         * prepare looks it up again.
         */
        public RouteMeta meta;

        public Postcard(String path) {
            this.path = path;
        }

        /**
         * Puts the value under the extra type that matches its class, so the target reads it
         * back with getStringExtra, getIntExtra, getSerializableExtra ...
         */
        public Postcard put(String key, Object value) {
            // A null value is stored as a null String. The checks run in order, so a String is put
            // as a String rather than as a CharSequence, and a value that is both Serializable and
            // Parcelable goes as Serializable.
            if (value == null || value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                extras.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                extras.putFloat(key, (Float) value);
            } else if (value instanceof Short) {
                extras.putShort(key, (Short) value);
            } else if (value instanceof Byte) {
                extras.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                extras.putChar(key, (Character) value);
            } else if (value instanceof CharSequence) {
                extras.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                extras.putBundle(key, (Bundle) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else {
                // Any other class has no Bundle slot, so the postcard refuses it when it is put
                // rather than at navigation time.
                throw new IllegalArgumentException("extra \"" + key + "\" cannot travel in an intent: " + value.getClass().getName());
            }
            return this;
        }

        public Postcard withString(String key, String value) {
            return put(key, value);
        }

        public Postcard withInt(String key, int value) {
            // The int is boxed to Integer, so put stores it with putInt; withInt("page", 2) is
            // read back with getIntExtra("page", default).
            return put(key, value);
        }

        public Postcard withBoolean(String key, boolean value) {
            return put(key, value);
        }

        public Postcard withLong(String key, long value) {
            return put(key, value);
        }

        public Postcard withDouble(String key, double value) {
            return put(key, value);
        }

        public Postcard withSerializable(String key, Serializable value) {
            return put(key, value);
        }

        public Postcard withParcelable(String key, Object value) {
            return put(key, value);
        }

        public Postcard withObject(String key, Object value) {
            return put(key, value);
        }

        public Postcard withValue(String key, Object value) {
            return put(key, value);
        }

        public Postcard withExtra(String key, Object value) {
            return put(key, value);
        }

        public Postcard withParam(String key, Object value) {
            return put(key, value);
        }

        public Postcard with(String key, Object value) {
            return put(key, value);
        }

        public Postcard putExtra(String key, Object value) {
            return put(key, value);
        }

        public Postcard putString(String key, String value) {
            return put(key, value);
        }

        public Postcard putInt(String key, int value) {
            return put(key, value);
        }

        /**
         * The extras that follow are the options of this postcard; nothing else to set.
         */
        public Postcard options() {
            return this;
        }

        public Postcard withOptions() {
            return this;
        }

        public Postcard clearTop() {
            // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward with the
            // new intent instead of recreating it.
            flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            return this;
        }

        public Postcard withClearTop() {
            return clearTop();
        }

        public Postcard clearTask() {
            // CLEAR_TASK only takes effect together with NEW_TASK, so both are set; the target
            // starts in a fresh task with the old one cleared.
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            return this;
        }

        /**
         * Looks the route up now; a path without a route is logged.
         */
        public Postcard prepare() {
            // Only a postcard with a path and no cached route looks one up; a pathless postcard
            // keeps meta null.
            if (meta == null && path != null) {
                meta = Router.getInstance().find(path);
                if (meta == null) Logger.error("no route for path: " + path);
            }
            return this;
        }

        public Postcard build() {
            return prepare();
        }

        /**
         * Null when the path has no route.
         */
        public Intent createIntent(Context context) {
            prepare();
            if (meta == null) return null;
            Intent intent = new Intent(context, meta.getDestination());
            // putExtras copies the postcard's extras into the intent; the flags from clearTop and
            // clearTask are OR-ed onto it.
            intent.putExtras(extras);
            intent.addFlags(flags);
            return intent;
        }

        public void navigation(Context context) {
            Intent intent = createIntent(context);
            if (intent == null) return;
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs NEW_TASK.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public void navigation(Fragment fragment) {
            // requireContext throws when the fragment is not attached, so these overloads need an
            // attached fragment.
            Intent intent = createIntent(fragment.requireContext());
            if (intent == null) return;
            fragment.startActivity(intent);
        }

        public void navigation(Fragment fragment, int requestCode) {
            Intent intent = createIntent(fragment.requireContext());
            if (intent == null) return;
            fragment.startActivityForResult(intent, requestCode);
        }

        /**
         * From an activity the target is started for a result. A postcard without a path sets
         * resultCode and the extras as the activity's result and finishes it.
         */
        public void navigationForResult(Context context, int code) {
            // A pathless postcard ends the current screen: the code becomes the result code and
            // the extras ride back in an otherwise empty intent. The context must be an Activity
            // here.
            if (path == null) {
                Activity activity = (Activity) context;
                activity.setResult(code, new Intent().putExtras(extras));
                activity.finish();
                return;
            }
            // Outside an activity no result can come back, so the target is simply opened.
            if (!(context instanceof Activity)) {
                navigation(context);
                return;
            }
            Intent intent = createIntent(context);
            if (intent == null) return;
            ((Activity) context).startActivityForResult(intent, code);
        }

        public void navigate(Context context) {
            navigation(context);
        }

        public void navigate(Fragment fragment) {
            navigation(fragment);
        }

        public void navigateFrom(Fragment fragment) {
            navigation(fragment);
        }

        public void open(Context context) {
            navigation(context);
        }

        public void launch(Context context) {
            navigation(context);
        }

        public void start(Context context) {
            navigation(context);
        }

        public void navigateForResult(Context context, int code) {
            navigationForResult(context, code);
        }

        public void startForResult(Context context, int code) {
            navigationForResult(context, code);
        }
    }
}
