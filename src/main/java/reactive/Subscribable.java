/*
 * Callback contract: a subscriber receives each value wrapped in a Maybe, on the main thread.
 */
package reactive;

import androidx.annotation.NonNull;
import io.reactivex.Maybe;

public interface Subscribable<T> {

  void subscribe(@NonNull Subscriber<T> subscriber);

  interface Subscriber<T> {

    @androidx.annotation.MainThread
    void onValue(Maybe<T> value);
  }
}
