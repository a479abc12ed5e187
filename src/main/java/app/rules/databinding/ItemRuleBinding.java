/*
 * Binds a layout holding an icon ImageView and a text TextView under a LinearLayout root. The
 * one-argument inflate forwards to the three-argument form with a null parent, which inflates,
 * optionally attaches and then calls bind. bind finds both children or throws, so a returned
 * binding always has both views.
 */
package app.rules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.rulesvalidator.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ItemRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the root gets no layout params from a
        // container, and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching, then calling addView, gives the same end
        // state as attaching directly, but the inflater returns the layout root instead of the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRuleBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named
        int id;
        missingId:
        {
            // icon is looked up first, so when both ids are absent the exception names icon.
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the layout root to be one. Binding any other view
            // type fails here with a ClassCastException, even after both children were found.
            return new ItemRuleBinding((LinearLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
