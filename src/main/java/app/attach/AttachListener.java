/*
 * Declares one deprecated callback that receives a Context plus a Glide instance and its Registry.
 */
package app.attach;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface AttachListener {

    void attach(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.Registry registry);
}
