package de.torvonia.amg.studentcertificate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.studentcertificate.R;
import de.torvonia.amg.studentcertificate.databinding.ViewLoadingIndicatorBinding;

/**
 * Binds fragment_university_search: the search field and the list of matching universities.
 */
public final class FragmentUniversitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final LinearLayout universitySearchGroup;

  @NonNull
  public final RecyclerView universitySearchList;

  @NonNull
  public final ProgressBar universitySearchProgress;

  @NonNull
  public final EditText universitySearchSearchbar;

  private FragmentUniversitySearchBinding(@NonNull LinearLayout rootView, @NonNull ViewLoadingIndicatorBinding loadingIndicator, @NonNull LinearLayout universitySearchGroup, @NonNull RecyclerView universitySearchList, @NonNull ProgressBar universitySearchProgress, @NonNull EditText universitySearchSearchbar) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.universitySearchGroup = universitySearchGroup;
    this.universitySearchList = universitySearchList;
    this.universitySearchProgress = universitySearchProgress;
    this.universitySearchSearchbar = universitySearchSearchbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniversitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniversitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_university_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniversitySearchBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.loading_indicator;
      View loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      ViewLoadingIndicatorBinding loadingIndicator = ViewLoadingIndicatorBinding.bind(loadingIndicatorView);

      id = R.id.university_search_group;
      LinearLayout universitySearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (universitySearchGroup == null) {
        break missingId;
      }

      id = R.id.university_search_list;
      RecyclerView universitySearchList = ViewBindings.findChildViewById(rootView, id);
      if (universitySearchList == null) {
        break missingId;
      }

      id = R.id.university_search_progress;
      ProgressBar universitySearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (universitySearchProgress == null) {
        break missingId;
      }

      id = R.id.university_search_searchbar;
      EditText universitySearchSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (universitySearchSearchbar == null) {
        break missingId;
      }

      return new FragmentUniversitySearchBinding((LinearLayout) rootView, loadingIndicator, universitySearchGroup, universitySearchList, universitySearchProgress, universitySearchSearchbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
