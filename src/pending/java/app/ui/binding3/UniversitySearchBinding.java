package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.databinding.HeaderBinding;
import app.ui.databinding.ProgressSpinnerBinding;

import de.torvonia.amg.studentcertificate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_university_search. Every field is non-null after bind, which throws
 * on the first missing view.
 */
public final class UniversitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding appBar;

  @NonNull
  public final ProgressSpinnerBinding loadingIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View searchInputBackground;

  private UniversitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding appBar,
      @NonNull ProgressSpinnerBinding loadingIndicator, @NonNull ConstraintLayout container,
      @NonNull Group searchGroup, @NonNull RecyclerView searchList,
      @NonNull ProgressBar searchProgress, @NonNull EditText searchInput,
      @NonNull View searchInputBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingIndicator = loadingIndicator;
    this.container = container;
    this.searchGroup = searchGroup;
    this.searchList = searchList;
    this.searchProgress = searchProgress;
    this.searchInput = searchInput;
    this.searchInputBackground = searchInputBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.fragment_university_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order, and id keeps the id being tried. The error therefore
    // names the first missing view in that order.
    missingId: {
      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      HeaderBinding binding_appBar = HeaderBinding.bind(appBar);

      id = R.id.loading_indicator;
      // The loading indicator is an included layout. Its root is kept untyped and handed to
      // ProgressSpinnerBinding.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_loadingIndicator = ProgressSpinnerBinding.bind(loadingIndicator);

      // The root doubles as container. A root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.university_search_group;
      Group searchGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.university_search_list;
      RecyclerView searchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.university_search_progress;
      ProgressBar searchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.university_search_searchbar;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.university_search_searchbar_background;
      // No cast here, so any view type is accepted under this id.
      View searchInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchInputBackground == null) {
        break missingId;
      }

      return new UniversitySearchBinding((ConstraintLayout) rootView, binding_appBar,
          binding_loadingIndicator, container, searchGroup, searchList, searchProgress, searchInput,
          searchInputBackground);
    }
    // Only reached after a break. The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
