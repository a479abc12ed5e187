/*
 * Binds the workflow camera fragment layout, exposing its FrameLayout root and the single camera
 * view inside it. Inflation never attaches directly: the root is attached by hand if asked and
 * then handed to bind, which throws naming the missing id when the camera view is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.R;
import io.gallero.sdk.ui.view.workflow.WorkflowCameraView;

public final class FragmentWorkflowCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WorkflowCameraView workflowCameraView;

  private FragmentWorkflowCameraBinding(@NonNull FrameLayout rootView,
      @NonNull WorkflowCameraView workflowCameraView) {
    this.rootView = rootView;
    this.workflowCameraView = workflowCameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkflowCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkflowCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.gallero_sdk_fragment_workflow_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkflowCameraBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.workflowCameraView;
      WorkflowCameraView workflowCameraView = ViewBindings.findChildViewById(rootView, id);
      if (workflowCameraView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a FrameLayout for the cast to
      // hold.
      return new FragmentWorkflowCameraBinding((FrameLayout) rootView, workflowCameraView);
    }
    // id still holds the last looked-up resource, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
