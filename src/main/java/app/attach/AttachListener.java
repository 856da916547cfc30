package app.attach;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Deprecated. Each attach call passes a non-null context and both objects.
 */
@Deprecated
public interface AttachListener {

    void attach(@NonNull Context context, @NonNull f.c_2 glide, @NonNull com.bumptech.glide.c_2 registry);
}
