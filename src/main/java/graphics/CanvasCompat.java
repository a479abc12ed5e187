package graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper for accessing features in {@link Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

  /**
   * Only static helpers; never instantiated.
   */
  private CanvasCompat() {
  }

  /**
   * Wrapper for {@link Canvas#saveLayerAlpha(float, float, float, float, int)}.
   */
  public static int saveLayerAlpha(
      @NonNull Canvas canvas,
      float left,
      float top,
      float right,
      float bottom,
      int alpha) {
    // The returned save count is what Canvas.restoreToCount needs to drop this layer. Alpha ranges
    // from 0 to 255.
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
  }

  /**
   * Wrapper for {@link Canvas#saveLayerAlpha(RectF, int)}.
   */
  public static int saveLayerAlpha(
      @NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
    // Null bounds makes the layer cover the whole canvas.
    return canvas.saveLayerAlpha(bounds, alpha);
  }
}
