/*
 * Receivers register through subscribe; a Receiver's onResult accepts Result<T> values.
 */
package callback;

import androidx.annotation.NonNull;

public interface Producer<T> {

    void subscribe(@NonNull Receiver<T> receiver);

    interface Receiver<T> {
        @annotation.Marker
        void onResult(Result<T> result);
    }

}
