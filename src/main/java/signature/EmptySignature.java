/*
 * Provides one shared Glide key that writes no bytes into the disk-cache digest, so mixing it into
 * a digest leaves that digest unchanged.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** A key that adds nothing to the digest. */
public final class EmptySignature implements com.bumptech.glide.load.Key {
  public static final EmptySignature EMPTY = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return EMPTY;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @NonNull
  @Override
  public String toString() {
    return "EmptySignature";
  }
}
