/*
 * Wraps a byte array as a Glide Resource. get returns the same array each time, getSize reports
 * its length in bytes, and recycle does nothing, so the array is neither reused nor cleared here.
 */
package app.data.buffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data)
    {
        // Throws on a null array, so get and getSize never see null.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.data;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public void recycle() {
    }
}
