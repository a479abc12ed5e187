/*
 * Binds the view pager layout to a container supplied by the caller. inflate adds the layout's
 * content straight into parent and then binds parent itself, so the binding's root is the
 * container rather than a new view. bind finds the pager and its page indicator among the root's
 * descendants and throws if either is missing.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code view_generic_view_pager.xml}
 * resource file.
 */
public final class GenericViewPagerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    private GenericViewPagerBinding(@NonNull View rootView, @NonNull ViewPager pager,
                                    @NonNull ScrollingPagerIndicator pagerIndicator) {
        this.rootView = rootView;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GenericViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        // A container is required because the layout is always inflated into it. A null parent
        // fails here with the message parent rather than later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, which is why the
        // following bind searches parent rather than a returned view.
        inflater.inflate(R.layout.view_generic_view_pager, parent);
        return bind(parent);
    }

    @NonNull
    public static GenericViewPagerBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in field order, so when both views are missing the exception names
            // control_view_pager_pager.
            id = R.id.control_view_pager_pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            return new GenericViewPagerBinding(rootView, pager, pagerIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
