/*
 * Binds the onboarding header layout, an AppBarLayout that holds an icon, a progress indicator
 * with its wrapper, a spacer and a toolbar. The inflate overloads inflate the layout detached,
 * attach it to parent only on request and pass the root to bind. bind casts the root, which also
 * becomes the appBar field, then looks up the five children by id in order. It returns a binding
 * only when all five are found and otherwise throws a NullPointerException that names the first
 * missing id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.torvonia.amg.base.core.widget.CustomProgressBar;
import de.torvonia.amg.R;
/**
 * This class holds references to views present in the {@code header_onboarding.xml}
 * resource file.
 */
public final class OnboardingHeaderBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    /**
     * Points to the same AppBarLayout as rootView.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView onboardingIcon;

    @NonNull
    public final CustomProgressBar progressIndicator;

    @NonNull
    public final LinearLayout progressWrapper;

    /**
     * Typed as plain View, so any view type carrying the spacer id is accepted.
     */
    @NonNull
    public final View spacer;

    /**
     * This is the appcompat Toolbar type, and the lookup below casts to it, so the toolbar view
     * must be a Toolbar or a subclass of it.
     */
    @NonNull
    public final Toolbar toolbar;

    private OnboardingHeaderBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
                                    @NonNull ImageView onboardingIcon,
                                    @NonNull CustomProgressBar progressIndicator,
                                    @NonNull LinearLayout progressWrapper, @NonNull View spacer,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.onboardingIcon = onboardingIcon;
        this.progressIndicator = progressIndicator;
        this.progressWrapper = progressWrapper;
        this.spacer = spacer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.header_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingHeaderBinding bind(@NonNull View rootView) {
        // id ends up naming the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException even if all children exist.
            AppBarLayout appBar = (AppBarLayout) rootView;

            // The order is onboarding_icon, progress_indicator, progress_wrapper, spacer, toolbar.
            // If the icon and the spacer are both missing, the block is left at the icon and only
            // onboarding_icon is named.
            id = R.id.onboarding_icon;
            ImageView onboardingIcon = ViewBindings.findChildViewById(rootView, id);
            if (onboardingIcon == null) {
                break missingId;
            }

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

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new OnboardingHeaderBinding(appBar, appBar, onboardingIcon, progressIndicator,
                    progressWrapper, spacer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
