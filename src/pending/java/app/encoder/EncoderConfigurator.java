package app.encoder;

import androidx.annotation.NonNull;

/**
 * Implementations add all their encoders through the single configure call.
 */
public interface EncoderConfigurator {
    /**
     * Configures the encoders with the encoder configuration
     *
     * @param encoderConfig - encoder configuration builder object
     */
    void configure(@NonNull EncoderConfig<?> encoderConfig);
}
