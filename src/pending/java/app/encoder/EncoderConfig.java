package app.encoder;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ObjectEncoder;

import androidx.annotation.NonNull;

/**
 * The self-bounded T lets each register call return the concrete config type for chaining.
 */
public interface EncoderConfig<T extends EncoderConfig<T>> {

    /**
     * Registers an encoder for the specified input type.
     *
     * @param type    input type
     * @param encoder the encoder to use
     * @return configuration object
     */
    @NonNull
    <U> T registerEncoder(@NonNull Class<U> type, @NonNull ObjectEncoder<? super U> encoder);

    /**
     * Counterpart of registerEncoder that takes a ValueEncoder encoder and also returns T.
     */
    @NonNull
    <U> T registerSimpleEncoder(@NonNull Class<U> type, @NonNull ValueEncoder<? super U> encoder);
}
