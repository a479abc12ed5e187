/*
 * Two-argument predicate with non-null arguments whose test may throw any Throwable.
 */
package functions;

@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {
  boolean test(@androidx.annotation.NonNull T1 t1, @androidx.annotation.NonNull T2 t2) throws Throwable;
}
