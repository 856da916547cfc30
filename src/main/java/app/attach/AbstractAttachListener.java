/*
 * Implements AttachListener with an empty attach, so subclasses override it only when they need
 * it.
 */
package app.attach;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AbstractAttachListener implements AttachListener {

    @Override
    public void attach(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.Registry registry) {
    }
}
