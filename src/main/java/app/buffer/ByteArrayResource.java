/*
 * Wraps a byte array as a Resource whose length is the array length. get returns the stored array
 * itself rather than a copy, and recycle frees nothing, so the array stays usable after recycling.
 */
package app.buffer;

import androidx.annotation.NonNull;

import app.util.Preconditions;

import app.resource.Resource;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public int getLength() {
        return bytes.length;
    }

    @Override
    public @NonNull Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public @NonNull byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
