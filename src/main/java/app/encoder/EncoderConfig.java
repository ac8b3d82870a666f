package app.encoder;

import com.google.firebase.encoders.d_2;
import com.google.firebase.encoders.f_2;

import annotation.NonNull;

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
    <U> T registerEncoder(@NonNull Class<U> type, @NonNull f_2<? super U> encoder);

    /**
     * Counterpart of registerEncoder that takes a d_2 encoder and also returns T.
     */
    @NonNull
    <U> T registerSimpleEncoder(@NonNull Class<U> type, @NonNull d_2<? super U> encoder);
}
