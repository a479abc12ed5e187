/*
 * Wraps the fragment_change_adress_success layout, whose LinearLayout root holds a message
 * TextView and a submit Button. Callers get an instance from either inflate overload or from bind
 * on an already inflated view. Every path ends in bind, which either returns a binding with both
 * fields set or throws.
 */
package app.mydata.binding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentChangeAdressSuccessBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Set once in bind. The binding only keeps references; the views stay part of the inflated
     * tree.
     */
    @NonNull public final TextView messageText;
    @NonNull public final Button submitButton;

    private FragmentChangeAdressSuccessBinding(@NonNull final LinearLayout rootView, @NonNull final TextView messageText, @NonNull final Button submitButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentChangeAdressSuccessBinding bind(@NonNull final View rootView) {
        int viewId;
        // Bricht beim ersten fehlenden View ab; viewId enthält dann dessen ID.
        missingId: {
            // The message lookup runs before submit_button. If both views are missing, the
            // exception therefore names the message ID, as "Missing required view with ID:
            // <package>:id/message", because getResourceName returns the package, type and entry
            // name.
            viewId = R.id.message;
            final TextView messageText = ViewBindings.findChildViewById(rootView, viewId);
            if (messageText == null) {
                break missingId;
            }
            viewId = R.id.submit_button;
            final Button submitButton = ViewBindings.findChildViewById(rootView, viewId);
            if (submitButton == null) {
                break missingId;
            }
            return new FragmentChangeAdressSuccessBinding((LinearLayout) rootView, messageText, submitButton);
        }
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentChangeAdressSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater builds no LayoutParams from the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeAdressSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_change_adress_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout handed to bind, the top of the inflated tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
