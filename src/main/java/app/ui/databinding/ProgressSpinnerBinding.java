/*
 * Wraps a layout whose root is a FrameLayout, exposed both through getRoot and as the spinner
 * field. The inflate overloads inflate it detached, add it to parent on request and call bind,
 * which only checks for null and casts.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code progress_spinner.xml}
 * resource file.
 */
public final class ProgressSpinnerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The same FrameLayout as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout spinner;

    private ProgressSpinnerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressSpinnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts throw ClassCastException for a root that is not a FrameLayout. With a
        // FrameLayout root, the two fields end up identical.
        return new ProgressSpinnerBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
