/*
 * Wraps the activity_data_change layout and exposes its fragment_container child as a typed field.
 * Both inflate overloads end in bind, so a root that is not a LinearLayout, or that lacks the
 * container, fails when the binding is created rather than later when the field is used.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityDataChangeBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final CoordinatorLayout fragmentContainer;

    private ActivityDataChangeBinding(@NonNull final LinearLayout rootView, @NonNull final CoordinatorLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityDataChangeBinding bind(@NonNull final View rootView) {
        // findChildViewById skips rootView itself and searches only the views below it, so the
        // container must be a descendant of the root, not the root.
        final int viewId = R.id.fragment_container;
        final CoordinatorLayout fragmentContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (fragmentContainer == null) {
            final String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This cast throws ClassCastException if the layout's root element is changed to anything
        // other than a LinearLayout.
        return new ActivityDataChangeBinding((LinearLayout) rootView, fragmentContainer);
    }

    @NonNull
    public static ActivityDataChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout parameters. Attaching
        // happens in addView below, which needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_data_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
