/*
 * Holds typed references to the insurance selection screen's header, headline and list views.
 * inflate() creates the tree from fragment_insurance_selection and hands its root to bind().
 * bind() looks up each child by id in a fixed order and builds the instance only if all three are
 * found. The nested header is wrapped in its own OnboardingHeaderBinding.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.databinding.OnboardingHeaderBinding;

import de.torvonia.amg.onboardingflow.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInsuranceSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OnboardingHeaderBinding header;

  @NonNull
  public final TextView headline;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInsuranceSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OnboardingHeaderBinding header, @NonNull TextView headline,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.headline = headline;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insurance_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before the lookup, so a break leaves id naming
    // the first missing view. For example, if the header is found but headline is absent, id holds
    // R.id.headline, and the code after the block reports that name.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound right away, so any exception from OnboardingHeaderBinding.bind is
      // thrown before headline and the list are even looked up.
      OnboardingHeaderBinding binding_header = OnboardingHeaderBinding.bind(header);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.insurance_selection_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three children are confirmed. A root
      // of another type therefore fails last, with a ClassCastException rather than the
      // missing-view error.
      return new FragmentInsuranceSelectionBinding((CoordinatorLayout) rootView, binding_header,
          headline, recyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
