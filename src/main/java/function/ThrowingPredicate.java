/*
 * One-argument boolean test whose check may throw any Exception.
 */
package function;

import androidx.annotation.NonNull;

public interface ThrowingPredicate<T> {
    boolean test(@NonNull T t) throws Exception;
}
