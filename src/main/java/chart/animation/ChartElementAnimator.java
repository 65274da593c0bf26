/*
 * Provides the shared machinery for chart element animators: a 0-to-1 linear ValueAnimator whose
 * progress, stored in animatedFraction, is read by a subclass's draw during each render pass.
 * Updates, starts and ends all invalidate the owning series so that it redraws. Construction
 * requests the first run. startAnimation resets the fraction and the running flag, then posts
 * startAnimator to the UI thread, which cancels any run in progress and starts a new 200 ms one.
 * Listeners receive each animated point through notifyListeners.
 */
package chart.animation;

import app.ohlc.MarketDataCache;
import app.ohlc.CandleTimeFrame;
import app.chart.series.TimeFrameRenderableSeries;

import TaskQueue.MainThreadDispatcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for animators that run a 200 ms linear animation on a chart element
 * and notify listeners of the animated point.
 */
public abstract class ChartElementAnimator implements Animator.AnimatorListener {

	private final IAxis axis;
	protected final TimeFrameRenderableSeries renderableSeries;
	protected final ValueAnimator animator;
	/**
	 * Set false when a restart is requested and true once the animator actually starts, so draw
	 * implementations can skip passes before a start. End and cancel leave it unchanged.
	 */
	protected final AtomicBoolean running = new AtomicBoolean(false);
	/**
	 * Copy-on-write set, so notifyListeners can iterate while listeners are added or removed
	 * without seeing those changes mid-loop. Adding the same listener twice keeps one entry.
	 */
	private final CopyOnWriteArraySet<ChartUpdateListener> listeners = new CopyOnWriteArraySet<>();

  protected final String tag;
	protected CandleTimeFrame dataSource;
	protected final MarketDataCache owner;
  /**
   * Current progress from 0 to 1, package-private so that subclasses here interpolate with it. For
   * example, 0.25 places a point a quarter of the way from start to target.
   */
  float animatedFraction;

  ChartElementAnimator(@NonNull final TimeFrameRenderableSeries renderableSeries, @NonNull final MarketDataCache owner,
											 @NonNull String tag, @NonNull final CandleTimeFrame dataSource,
                       @NonNull final IAxis axis) {
    this.axis = axis;
	  this.tag = tag;
		this.dataSource = dataSource;
		this.owner = owner;
    this.renderableSeries = renderableSeries;
    this.animator = ValueAnimator.ofFloat(0, 1F);
    this.animator.setInterpolator(new LinearInterpolator());
    this.animator.addUpdateListener(animator -> this.updateFraction(animator));
		this.animator.addListener(this);
		// Requests the first run only after the animator and its listeners are set up.
		this.startAnimation();
  }

  private void updateFraction(final ValueAnimator animation) {
    this.animatedFraction = animation.getAnimatedFraction();
    // Redraws the series so that draw reads the new fraction.
    this.renderableSeries.invalidateElement();
	}

	private void startAnimator() {
		// Cancelling a running animator also fires onAnimationEnd, which briefly sets the fraction
		// to 1 before onAnimationStart resets it to 0.
		this.cancelAnimation();
		this.animator.setDuration(200);
		this.animator.start();
	}

	/**
	 * Inclusive check against the axis's current visible range. With a range of 10..20, both 10
	 * and 20 count as visible.
	 */
	protected final boolean isWithinVisibleRange(double value) {
		return this.axis.getVisibleRange()
									.getMinAsDouble() <= value && this.axis.getVisibleRange()
																												.getMaxAsDouble() >= value;
	}

	/** Draws the animated element for this render pass; the owning series calls it from its own draw. */
	public abstract void draw(@NonNull IAssetManager2D assetManager, @NonNull RenderPassState renderPassState);

	public void removeListener(@NonNull ChartUpdateListener listener) {
		this.listeners.remove(listener);
	}

	public final void cancelAnimation() {
		if (this.animator.isRunning()) {
			this.animator.cancel();
		}
	}

	public void setDataSource(@NonNull final CandleTimeFrame dataSource) {
		this.dataSource = dataSource;
	}

	protected void startAnimation() {
		// Resets the fraction at request time as well as in onAnimationStart, so a draw between
		// this call and the posted start interpolates from 0.
		animatedFraction = 0;
    running.set(false);
    MainThreadDispatcher.postToUiThread(() -> startAnimator());
  }

	@Override
	public void onAnimationCancel(@NonNull final Animator animator) {
	}

	@Override()
	public void onAnimationEnd(@NonNull final Animator animation) {
		// Pins the fraction at 1 and redraws, so after an end or a cancel the element is drawn at
		// its target.
		this.animatedFraction = 1f;
		this.renderableSeries.invalidateElement();

	}

	@Override
	public void onAnimationRepeat(@NonNull final Animator animation) {
	}

	@Override
	public void onAnimationStart(@NonNull final Animator animation) {
		this.running.set(true);
		this.animatedFraction = 0;
		this.renderableSeries.invalidateElement();
	}

	public void addListener(@NonNull final ChartUpdateListener listener) {
		this.listeners.add(listener);
	}
	/**
	 * Package-private, so only animators in this package report the interpolated x and y and
	 * whether x lies in the visible axis range.
	 */
	final void notifyListeners(double x, double y, boolean withinVisibleRange) {
		for (ChartUpdateListener listener : listeners) {
			listener.onChartUpdate(x, y, withinVisibleRange);
		}
	}
}
