/*
 * Wraps the root view inflated from the bottom shadow layout so callers can reach it through the
 * ViewBinding interface. Both inflate overloads end in bind, which only rejects a null root and
 * stores it. The layout exposes no child views, so no id lookups happen.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.R;
/**
 * This class holds references to resources present in the {@code view_bottom_shadow.xml}
 */
public final class BottomShadowBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private BottomShadowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomShadowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomShadowBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params from
        // parent, and attachment is left to the attachToParent check below. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_bottom_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomShadowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BottomShadowBinding(rootView);
    }
}
