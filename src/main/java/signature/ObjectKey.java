/*
 * Wraps any non-null object as a Glide key whose equality, hash and digest bytes all come from
 * that object.
 */
package signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A key that is based on an {@link Object}.
 */
public final class ObjectKey implements com.bumptech.glide.load.Key {
  public final Object value;

  public ObjectKey(@NonNull Object object) {
    // checkNotNull throws on null, so the other methods can use value without a check.
    value  = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The digest sees only the toString() bytes, while equals and hashCode use the object itself,
    // so values that print alike share disk-cache bytes even if they are unequal.
    messageDigest.update(value.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + value +
        '}';
  }
}
