package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Holds the expanded flag and component id hint for one view. The view passed in is the one whose
 * CoordinatorLayout parent is told about changes.
 */
public final class ExpandableState {
    @NonNull
    private final View view;
    /**
     * Is the view expanded.
     */
    private boolean expanded = false;
    /**
     * The id of the expanded component.
     */
    @IdRes
    private int expandedComponentIdHint = 0;

    public ExpandableState(ExpandableWidget expandableView) {
        // The cast throws ClassCastException unless the ExpandableWidget is also a View.
        this.view = (View) expandableView;
    }

    /**
     * Is the view expanded.
     *
     * @return true, if the View is expanded.
     */
    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Sets if a View is to be expanded.
     *
     * @param expanded true, if the View shall be expanded.
     * @return true, if the expanded state has changed the status.
     */
    public boolean setExpanded(boolean expanded) {
        // Only a real change updates the parent layout, so repeating the current value does no
        // layout work and returns false.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            updateParentLayout();
            return true;
        } else {
            return false;
        }
    }

    // Lets a CoordinatorLayout parent react to the changed view.
    private void updateParentLayout() {
        final ViewParent parent = this.view.getParent();
        // instanceof is false for a null parent, so a detached view is skipped.
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout)parent).dispatchDependentViewsChanged(this.view);
        }
    }

    /**
     * Gets the id of the expanded component.
     *
     * @return The id of the expanded component.
     */
    @IdRes
    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    /**
     * Sets the id of the expanded component.
     *
     * @param expandedComponentIdHint The id of the expanded component.
     */
    public void setExpandedComponentIdHint(@IdRes final int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    /**
     * Saves the state to a new bundle.
     *
     * @return a bundle containing the state.
     */
    @NonNull
    public Bundle saveState() {
        final Bundle result = new Bundle();
        // These keys must match the ones read in restoreState.
        result.putBoolean("expanded", this.expanded);
        result.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return result;
    }

    /**
     * Restores the state from the bundle.
     *
     * @param savedState The bundle containing saved state.
     */
    public void restoreState(@NonNull final Bundle savedState) {
        // Missing keys fall back to collapsed and a hint of 0.
        this.expanded = savedState.getBoolean("expanded", false);
        this.expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
        // Unlike setExpanded, this updates the parent only when the restored value is true,
        // whatever the previous state was.
        if (this.expanded) {
            this.updateParentLayout();
        }
    }
}
