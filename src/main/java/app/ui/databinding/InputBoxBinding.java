/*
 * Binds the input box layout into a container supplied by the caller: inflate adds the layout's
 * content to parent and binds parent as the root. bind looks up the end button, the
 * CopyPasteHidingEditText and the TextInputLayout, in that order. It either returns them together
 * or throws, naming the first id it did not find.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.torvonia.amg.base.core.widget.CopyPasteHidingEditText;
import de.torvonia.amg.R;
/**
 * This class holds references to resources present in the {@code view_input_box.xml}
 */
public final class InputBoxBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton inputBoxButtonEnd;

    @NonNull
    public final CopyPasteHidingEditText inputBoxEditText;

    @NonNull
    public final TextInputLayout inputBoxLayout;

    private InputBoxBinding(@NonNull View rootView, @NonNull ImageButton inputBoxButtonEnd,
                            @NonNull CopyPasteHidingEditText inputBoxEditText,
                            @NonNull TextInputLayout inputBoxLayout) {
        this.rootView = rootView;
        this.inputBoxButtonEnd = inputBoxButtonEnd;
        this.inputBoxEditText = inputBoxEditText;
        this.inputBoxLayout = inputBoxLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBoxBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        // parent is mandatory because the layout is always inflated into it, and a null value
        // fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_input_box, parent);
        // The binding's root is the container itself, so getRoot returns parent and the id lookups
        // search all of parent's descendants.
        return bind(parent);
    }

    @NonNull
    public static InputBoxBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            id = R.id.input_box_button_end;
            ImageButton inputBoxButtonEnd = ViewBindings.findChildViewById(rootView, id);
            if (inputBoxButtonEnd == null) {
                break missingId;
            }

            id = R.id.input_box_edit_text;
            // findChildViewById returns the view typed to the declared variable. A view with this
            // id but of another type therefore throws ClassCastException here instead of producing
            // the missing-view error.
            CopyPasteHidingEditText inputBoxEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputBoxEditText == null) {
                break missingId;
            }

            // When the edit text is found but input_box_layout is not, id holds
            // R.id.input_box_layout and the exception message ends with that resource's name.
            id = R.id.input_box_layout;
            TextInputLayout inputBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputBoxLayout == null) {
                break missingId;
            }

            return new InputBoxBinding(rootView, inputBoxButtonEnd, inputBoxEditText, inputBoxLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
