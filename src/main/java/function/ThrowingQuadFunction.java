/*
 * Four-argument function with non-null inputs and output that may throw any Exception.
 */
package function;

import androidx.annotation.NonNull;

public interface ThrowingQuadFunction<T1, T2, T3, T4, R> {
    @NonNull
    public R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4) throws Exception;
}
