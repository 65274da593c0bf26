/*
 * saveLayer forwards to Canvas.saveLayerAlpha and returns its save count for a later
 * restoreToCount; CanvasDrawer is a one-method drawing callback.
 */
package ixbevel;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class CanvasHelper {
  public static int saveLayer(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
  }

  public interface CanvasDrawer {
    void draw(@NonNull Canvas canvas);
  }
}
