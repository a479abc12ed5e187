/*
 * Maps a primitive int to a non-null result and may throw any Exception.
 */
package function;

import androidx.annotation.NonNull;

public interface ThrowingIntFunction<T> {
    @NonNull
    T apply(int value) throws Exception;
}
