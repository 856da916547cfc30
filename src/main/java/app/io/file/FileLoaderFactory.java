/*
 * Implements Glide's ResourceDecoder as a pass-through that accepts every source and wraps the
 * same File in a FileResource, ignoring the target size and the options.
 */
package app.io.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import options.Options;

import java.io.File;

import resource.Resource;

public class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int des_w, int des_h, @NonNull Options options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
