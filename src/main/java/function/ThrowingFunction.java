/*
 * One-argument function that may throw any Exception; its result is not marked non-null.
 */
package function;

import androidx.annotation.NonNull;

public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}
