/*
 * Wraps the inflated scan-archive layout and exposes its info button, info text, list,
 * swipe-refresh container and the binding of its empty-state view. bind looks up five views below
 * the root in a fixed order. The empty-state view is found as a plain View and handed to
 * ViewSelbeTroEmptyBinding.bind, so this binding depends on that class. A missing view anywhere
 * stops with a NullPointerException, and nothing is built until every lookup succeeds.
 */
package de.torvonia.amg.selbetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.selbetro.R;
import de.torvonia.amg.selbetro.databinding.ViewSelbeTroEmptyBinding;

/**
 * Binds fragment_scan_archive: the scan archive list with its empty text, info text and info button.
 */
public final class FragmentSelbeTroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView infoButton;

  /**
   * A nested binding rather than a view; its root and empty text are reached through this object.
   */
  @NonNull
  public final ViewSelbeTroEmptyBinding selbeTroEmpty;

  @NonNull
  public final TextView selbeTroInfoText;

  @NonNull
  public final RecyclerView selbeTroList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSelbeTroBinding(@NonNull FrameLayout rootView, @NonNull ImageView infoButton, @NonNull ViewSelbeTroEmptyBinding selbeTroEmpty, @NonNull TextView selbeTroInfoText, @NonNull RecyclerView selbeTroList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.selbeTroEmpty = selbeTroEmpty;
    this.selbeTroInfoText = selbeTroInfoText;
    this.selbeTroList = selbeTroList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelbeTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelbeTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root the layout root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelbeTroBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.selbe_tro_empty;
      // Typed as View because the nested binding checks its own root type and children.
      View selbeTroEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (selbeTroEmptyView == null) {
        break missingId;
      }
      // If empty_text is missing inside it, the exception thrown there names empty_text and passes
      // through, since this block does not catch it.
      ViewSelbeTroEmptyBinding selbeTroEmpty = ViewSelbeTroEmptyBinding.bind(selbeTroEmptyView);

      id = R.id.selbe_tro_info_text;
      TextView selbeTroInfoText = ViewBindings.findChildViewById(rootView, id);
      if (selbeTroInfoText == null) {
        break missingId;
      }

      id = R.id.selbe_tro_list;
      RecyclerView selbeTroList = ViewBindings.findChildViewById(rootView, id);
      if (selbeTroList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all five lookups passed; the root must be a FrameLayout.
      return new FragmentSelbeTroBinding((FrameLayout) rootView, infoButton, selbeTroEmpty, selbeTroInfoText, selbeTroList, swipeRefresh);
    }
    // Example: with selbe_tro_list missing, id holds selbe_tro_list when the block breaks, so that
    // name is thrown rather than swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
