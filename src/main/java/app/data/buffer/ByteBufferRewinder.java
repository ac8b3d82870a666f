/*
 * Lets Glide read one ByteBuffer again from its start. The nested Factory builds one rewinder per
 * buffer. Each rewindAndGet call resets the position to zero and returns that same buffer, and
 * cleanup releases nothing.
 */
package app.data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    /**
     * Only the position is reset and the limit stays, so each rewind exposes the same readable
     * range.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return this.buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferRewinder(buffer);
        }
    }
}
