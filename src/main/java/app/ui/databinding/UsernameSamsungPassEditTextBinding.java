/*
 * Wraps a layout whose root is a single EditText and exposes it through getRoot. Both inflate
 * overloads inflate the layout, optionally add it to parent and pass it to bind, which checks for
 * null and casts. No child views are looked up.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.R;
/**
 * This class holds references to resources present in the {@code username_samsung_pass_edit_text.xml}
 */
public final class UsernameSamsungPassEditTextBinding implements ViewBinding {

    @NonNull
    private final EditText rootView;

    private UsernameSamsungPassEditTextBinding(@NonNull EditText rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EditText getRoot() {
        return rootView;
    }

    @NonNull
    public static UsernameSamsungPassEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UsernameSamsungPassEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view afterwards keeps attachment under attachToParent.
        // A null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.username_samsung_pass_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UsernameSamsungPassEditTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view is not an EditText.
        return new UsernameSamsungPassEditTextBinding((EditText) rootView);
    }
}
