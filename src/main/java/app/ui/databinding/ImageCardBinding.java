/*
 * Binds the image card widget layout into a container given by the caller. inflate places the
 * layout's content inside parent and then treats parent as the root. bind finds the image and the
 * two text views under that root and builds the binding only when all three exist.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
/**
 * This class holds references to resources present in the {@code widget_image_card.xml}
 */
public final class ImageCardBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final TextView cardTitle;

    private ImageCardBinding(@NonNull View rootView, @NonNull ImageView cardImage,
                             @NonNull TextView cardText, @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardText = cardText;
        this.cardTitle = cardTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // Rejects a null container up front with the message parent, since the layout is always
        // inflated into this container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_image_card, parent);
        // The root passed to bind is the caller's container, so getRoot later returns parent, and
        // the lookups search every descendant of parent, not only the inflated card.
        return bind(parent);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            // The three ids are looked up in the order card_image, card_text, card_title.
            // Whichever is absent first leaves its id for the exception message.
            id = R.id.card_image;
            ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.card_text;
            TextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            return new ImageCardBinding(rootView, cardImage, cardText, cardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
