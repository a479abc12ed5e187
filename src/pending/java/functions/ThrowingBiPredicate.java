package functions;

/**
 * Two-argument test whose test method may throw any Throwable, checked ones included.
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2> {
  boolean test(@cd.f_2 T1 t1, @cd.f_2 T2 t2) throws Throwable;
}
