/*
 * An Android View that hosts a renderer: each onDraw attaches the Canvas to a reused
 * CanvasRenderContext, lets the chosen drawable call the renderer, and detaches the canvas in a
 * finally block. Drawing happens only when a renderer is set and the licence check run by every
 * constructor has passed. In the layout editor the drawable wraps the context in a region wrapper
 * bounded by the view's position; otherwise it passes the context through unchanged. setRenderer
 * keeps attach and detach notifications paired, and size changes go to the current renderer.
 */
package com.ixvevio.drawing.canvas;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.core.utility.ViewUtil;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

public class RenderSurface extends View implements IRenderSurface {
	private IRenderSurfaceRenderer renderer;
	/**
	 * Set by the license provider during construction; while false, onDraw draws nothing.
	 */
	private boolean licensed;
	private final CanvasRenderContext renderContext = new CanvasRenderContext();
	private final CanvasAssetManager assetManager = new CanvasAssetManager();
	/**
	 * Chosen once when the view is built: edit-mode drawing gets the region wrapper, and runtime
	 * drawing passes the context straight through.
	 */
	private final IDrawable drawable = isInEditMode() ? new EditModeDrawable(this) : new DefaultDrawable(this);
	
	public RenderSurface(Context context) {
		super(context);
		validateLicense();
	}

	@Override
	public final boolean getBoundsRelativeTo(Rect rectangle, IHitTestable relativeTo) {
		return ViewUtil.getBoundsRelativeTo(this, relativeTo, rectangle);
	}

	@Override
	public final boolean isPointWithinBounds(float pointX, float pointY) {
		return ViewUtil.isPointWithinBounds(this, pointX, pointY);
	}

	@Override
	public final boolean getBoundsRelativeTo(RectF rectangle, IHitTestable relativeTo) {
		return ViewUtil.getBoundsRelativeTo(this, relativeTo, rectangle);
	}
	
	@Override
	public final boolean isPointWithinBounds(float pointX, float pointY, IHitTestable relativeTo) {
		return ViewUtil.isPointWithinBounds(this, pointX, pointY, relativeTo);
	}
	
	/**
	 * Each constructor runs this, so licensed is set whichever constructor Android uses to create
	 * the view.
	 */
	private void validateLicense() {
		new RenderSurfaceLicenseProvider().validate(this);
	}
	
	public RenderSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		validateLicense();
	}

	public RenderSurface(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		validateLicense();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RenderSurface(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		validateLicense();
	}

	@Override
	public void exportToBitmap(Bitmap dst) {
		// View.draw runs onDraw, so the export holds the renderer output under the same renderer
		// and license conditions.
		Canvas canvas = new Canvas(dst);

		this.draw(canvas);
	}

	@Override
	public final View getView() {
		return this;
	}
	
	@Override
	public void invalidateElement() {
		// postInvalidate schedules a redraw on the UI thread and may be called from other threads.
		postInvalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Releases render and asset resources when the view leaves the window, before the base
		// class handles detachment.
		renderContext.dispose();
		assetManager.dispose();

		super.onDetachedFromWindow();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// With no renderer or no valid license the view stays blank.
		if (renderer != null && licensed) {
			try {
				renderContext.attachCanvas(canvas, getWidth(), getHeight());
				
				drawable.onDraw(renderContext, assetManager);
			} catch (Exception e) {
				IxveVioDebugLogger.instance().handleException(e);
			} finally {
				// Runs even after a failure, so the context never keeps a canvas meant only for
				// this frame.
				renderContext.detachCanvas();
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Read once into a local so the null check and the call see the same renderer.
		IRenderSurfaceRenderer localRenderer = this.renderer;
		
		if (localRenderer != null) {
			localRenderer.onSurfaceSizeChanged(w, h, oldw, oldh);
		}
	}

	@Override
	public void setRenderer(IRenderSurfaceRenderer renderer) {
		// Setting the same renderer again does nothing; otherwise the old one is told it is
		// detached before the new one is told it is attached.
		if (this.renderer != renderer) {
			if (this.renderer != null) {
				this.renderer.onSurfaceDetached(this);
			}

			this.renderer = renderer;

			if (renderer != null) {
				renderer.onSurfaceAttached(this);
			}
		}
	}

	@Override
	public final boolean supportsTransparency() {
		return true;
	}

	@Override
	public final boolean translatePoint(PointF point, IHitTestable relativeTo) {
		return ViewUtil.translatePoint(this, point, relativeTo);
	}
	
	private static class EditModeDrawable implements IDrawable {
		private final RegionRenderContextWrapper regionContext = new RegionRenderContextWrapper();
		private final Rect bounds = new Rect();
		private final RenderSurface surface;
		
		EditModeDrawable(RenderSurface surface) {
			this.surface = surface;
		}
		
		@Override
		public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
			// Bounds are the view's edges in its parent's coordinates.
			bounds.set(surface.getLeft(), surface.getTop(), surface.getRight(), surface.getBottom());
			
			// The region wrapper is opened before the renderer draws through it and closed
			// afterwards.
			regionContext.onBeginDrawing(renderContext, bounds, false);
			surface.renderer.onDraw(regionContext, assetManager);
			regionContext.onEndDrawing();
		}
	}
	
	private static class DefaultDrawable implements IDrawable {
		private final RenderSurface surface;
		
		DefaultDrawable(RenderSurface surface) {
			this.surface = surface;
		}
		
		@Override
		public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
			surface.renderer.onDraw(renderContext, assetManager);
		}
	}
	
	private static final class RenderSurfaceLicenseProvider extends Credentials implements ILicenseProvider {
		@Override
		public void validate(Object target) {
			// Other targets are ignored; a surface is licensed only when the license is valid and
			// includes the 2D feature.
			if (target instanceof RenderSurface) {
				((RenderSurface) target).licensed = Credentials.isLicenseValid() && Credentials.hasFeature(Credentials.FEATURE_2D);
			}
		}
	}
}
