/*
 * Consumer of a primitive long whose accept may throw any Throwable, checked ones included.
 */
package functions;

@FunctionalInterface
public interface ThrowingLongConsumer {

  void accept(long value) throws Throwable;
}
