package reactive;

import androidx.annotation.NonNull;

public interface Subscribable<T> {

  /**
   * Registers a subscriber that then receives values through onValue.
   */
  void subscribe(@NonNull Subscriber<T> subscriber);

  interface Subscriber<T> {

    @b5.a_2
    void onValue(Maybe<T> value);
  }
}
