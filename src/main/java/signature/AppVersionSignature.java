/*
 * Builds a Glide key from the app's version code and caches it per package name. On a miss,
 * getCachedSignature calls createSignature, which looks up package info, turns it into a version
 * string and wraps that in an ObjectKey. Later calls for the same package get the cached key.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {

  public static final ConcurrentMap<String, com.bumptech.glide.load.Key> signatureCache =
      new ConcurrentHashMap<>();

  @Nullable
  public static PackageInfo getAppPackageInfo(@NonNull Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AppVersionSignature","Cannot resolve info for" + context.getPackageName(), e);
      // Returning null here makes toVersionString fall back to a random UUID.
      return null;
    }
  }

  @NonNull
  public static String toVersionString(@Nullable PackageInfo info) {
    // A versionCode of 42 gives "42"; without package info, a fresh random UUID gives a key equal
    // to no other.
    return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
  }

  /** Returns a com.bumptech.glide.load.Key based on the application version code, cached per package name. */
  @NonNull
  public static com.bumptech.glide.load.Key getCachedSignature(@NonNull Context context) {
    String packageName = context.getPackageName();
    com.bumptech.glide.load.Key signature = signatureCache.get(packageName);
    if (signature == null) {
      signature = createSignature(context);
      // putIfAbsent settles a race between threads that both missed: the first stored key wins,
      // and this thread's new key is dropped in favour of it.
      com.bumptech.glide.load.Key existing = signatureCache.putIfAbsent(packageName, signature);
      if (existing != null) {
        signature = existing;
      }
    }
    return signature;
  }

  @NonNull
  public static com.bumptech.glide.load.Key createSignature(@NonNull Context context) {
    PackageInfo info = getAppPackageInfo(context);
    String version = toVersionString(info);
    return new ObjectKey(version);
  }
}
