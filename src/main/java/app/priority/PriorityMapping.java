package app.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Two-way mapping between Priority and the integer stored for it. valueByPriority is the single
 * source: the static block builds priorityByValue from it, so new entries go only there.
 */
public final class PriorityMapping {
  private static SparseArray<Priority> priorityByValue = new SparseArray<>();
  private static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);
    
    // Reverse table copied from the forward map. Each value must be unique, or fromValue could
    // reach only one of the Priorities sharing it.
    for (Priority priority : valueByPriority.keySet()) {
      final int priorityValue = valueByPriority.get(priority);
      priorityByValue.append(priorityValue, priority);
    }
  }

  /**
   * Convert a {@code Priority} to its integer value.
   *
   * @param priority the {@code Priority} to convert
   * @return the integer value of the {@code Priority}.
   * @throws IllegalStateException if the converted value does not exist.
   */
  public static int toValue(@NonNull Priority priority) {
    final Integer value = valueByPriority.get(priority);
    // Reached for any Priority not listed in the static block, and also for a null argument, since
    // the HashMap lookup returns null.
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  /**
   * Convert an integer value to a {@code Priority}.
   *
   * @param priorityValue the priority value to be converted.
   * @return the {@link Priority} represented by the integer value.
   * @throws IllegalArgumentException if the integer value does not have a {@code Priority} value.
   */
  @NonNull
  public static Priority fromValue(int priorityValue) {
    // Only 0, 1 and 2 are mapped; any other integer, including negatives, throws.
    final Priority priority = priorityByValue.get(priorityValue);
    if (priority != null) {
      return priority;
    } else {
      throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
    }
  }
}
