/*
 * Binds the category selection item layout by inflating it, finding its text and image children by
 * id and handing them, with the ConstraintLayout root, to a private constructor. Callers use
 * either inflate overload or call bind on an already inflated view. Every path goes through bind,
 * which either returns a complete binding or throws, so no field is ever null.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code item_category_selection.xml}
 * resource file.
 */
public final class CategorySelectionItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView selectionItem;

    @NonNull
    public final ImageView selectionItemImage;

    private CategorySelectionItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView selectionItem,
                                         @NonNull ImageView selectionItemImage) {
        this.rootView = rootView;
        this.selectionItem = selectionItem;
        this.selectionItemImage = selectionItemImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategorySelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategorySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build layout params. The
        // explicit addView below then attaches only on request and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_category_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategorySelectionItemBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code with id
        // holding the failing resource. For example, if selection_item is found but
        // selection_item_image is not, the message ends with the resource name of
        // selection_item_image, in the form package:id/selection_item_image.
        missingId: {
            id = R.id.selection_item;
            TextView selectionItem = ViewBindings.findChildViewById(rootView, id);
            if (selectionItem == null) {
                break missingId;
            }

            id = R.id.selection_item_image;
            ImageView selectionItemImage = ViewBindings.findChildViewById(rootView, id);
            if (selectionItemImage == null) {
                break missingId;
            }

            // The cast runs only after both children were found, and it throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new CategorySelectionItemBinding((ConstraintLayout) rootView, selectionItem,
                    selectionItemImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
