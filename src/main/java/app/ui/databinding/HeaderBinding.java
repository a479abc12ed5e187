/*
 * Binds the app bar header layout, whose root is an AppBarLayout exposed both through getRoot and
 * as the appBar field. The inflate overloads inflate the layout detached, attach it on request and
 * call bind. bind casts the root and then finds the progress indicator, its wrapper and the
 * toolbar by id. A binding is returned only when all three are found; otherwise bind throws,
 * naming the first missing id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.torvonia.amg.base.core.widget.CustomProgressBar;
import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code header.xml}
 * resource file.
 */
public final class HeaderBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CustomProgressBar progressIndicator;

    @NonNull
    public final LinearLayout progressWrapper;

    @NonNull
    public final MaterialToolbar toolbar;

    private HeaderBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
                          @NonNull CustomProgressBar progressIndicator,
                          @NonNull LinearLayout progressWrapper, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.progressIndicator = progressIndicator;
        this.progressWrapper = progressWrapper;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not an AppBarLayout throws
            // ClassCastException even when every child exists.
            AppBarLayout appBar = (AppBarLayout) rootView;

            // The checks run in the order progress_indicator, progress_wrapper, toolbar. If only
            // the toolbar is absent, id is R.id.toolbar when the block is left, and the message
            // names that resource.
            id = R.id.progress_indicator;
            CustomProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.progress_wrapper;
            LinearLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
            if (progressWrapper == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new HeaderBinding(appBar, appBar, progressIndicator, progressWrapper, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
