/*
 * Lets a ByteBuffer be read again from the start by moving its position back to zero. The nested
 * Factory reports ByteBuffer as its data class and wraps each buffer it is given in a new
 * rewinder.
 */
package app.buffer;

import androidx.annotation.NonNull;

import app.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public @NonNull ByteBuffer rewind() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public @NonNull Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public @NonNull DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
