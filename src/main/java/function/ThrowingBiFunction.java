/*
 * Two-argument function that may throw any Exception and is declared to return non-null.
 */
package function;

import androidx.annotation.NonNull;

public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
