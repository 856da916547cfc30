package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface e_2<T, Z> {
    /**
     * decode may return null, so callers must handle a missing resource.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;

    /**
     * Both methods may throw IOException while reading the source.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;
}
