package app.expandable;

import androidx.annotation.IdRes;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Expandable view that also carries the id of its expanded component.
 */
public interface ExpandableComponent extends ExpandableWidget {
  /**
   * Sets the id of the expanded component.
   *
   * @param expandedComponentIdHint The id of the expanded component.
   */
  void setExpandedComponentIdHint(@IdRes final int expandedComponentIdHint);

  /**
   * Gets the id of the expanded component.
   *
   * @return The id of the expanded component.
   */
  @IdRes
  int getExpandedComponentIdHint();
}
