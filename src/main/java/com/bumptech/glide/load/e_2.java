package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import options.ActivityIdentityNewBinding;
import resource.Resource;

public interface e_2<T, Z> {
    /**
     * decode may return null, so callers must handle a missing resource.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull ActivityIdentityNewBinding options) throws IOException;

    /**
     * Both methods may throw IOException while reading the source.
     */
    boolean handles(@NonNull T source, @NonNull ActivityIdentityNewBinding options) throws IOException;
}
