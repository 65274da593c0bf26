/*
 * Animates an axis's visible range from its current min and max toward a target by interpolating
 * both bounds with the animator's fraction. attachTo takes the axis from a service container, and
 * it must be called before animate. animate records the start and target bounds and starts the
 * ValueAnimator on the UI thread. Each update callback then writes the interpolated range back to
 * the axis. The running flag is set on start and cleared on end or cancel, and it makes animate
 * ignore calls while a run is in progress.
 */
package chart.animation;

import TaskQueue.MainThreadDispatcher;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.data.model.IRange;

import java.util.concurrent.atomic.AtomicBoolean;

public class VisibleRangeAnimator implements IVisibleRangeAnimator, Animator.AnimatorListener,
	ValueAnimator.AnimatorUpdateListener {

	private final AtomicBoolean running = new AtomicBoolean();
	private final ValueAnimator animator;
	private boolean attached = false;
	private IAxis axis;
	private double targetMin;
	private double targetMax;
	private double startMin;
	private double startMax;

	public VisibleRangeAnimator() {
		animator = ValueAnimator.ofFloat(0, 1F);
		animator.addUpdateListener(this);
		animator.addListener(this);
	}

	private void setVisibleRange(double min, double max) {
		axis.getVisibleRange()
			.setMinMaxDouble(min, max);
	}

	/**
	 * Replaces only the target bounds. A running animation moves toward the new target from its
	 * next update, and onAnimationEnd lands on it.
	 */
	public void setTargetRange(IRange<?> targetRangeMax) {
		this.targetMin = targetRangeMax.getMinAsDouble();
		this.targetMax = targetRangeMax.getMaxAsDouble();
	}

	@Override
	public void animate(final IRange animateToRange, long duration) {
		// Calls made while running are ignored, so the range keeps moving toward the earlier
		// target rather than restarting.
		if (!running.get()) {
			IRange currentRange = this.axis.getVisibleRange();
			this.startMin = currentRange.getMinAsDouble();
			this.startMax = currentRange.getMaxAsDouble();
			this.targetMin = animateToRange.getMinAsDouble();
			this.targetMax = animateToRange.getMaxAsDouble();
			// Double.compare treats NaN as equal to NaN, so the animator starts only when a bound
			// changes. For example, a start of 0..100 and a target of 0..100 does nothing.
			if (Double.compare(startMin, targetMin) != 0 ||
				Double.compare(startMax, targetMax) != 0) {
				this.animator.setDuration(duration);
				// Running becomes true only in onAnimationStart, so isAnimating stays false until
				// the animator actually starts.
				MainThreadDispatcher.runOnUiThread(this.animator::start);
			}
		}
	}

	@Override
	public void attachTo(@NonNull final IServiceContainer services) {
		this.axis = services.getService(IAxis.class);
		this.attached = true;
	}

	@Override
	public void cancelAnimation() {
		if (this.running.get()) {
			MainThreadDispatcher.runOnUiThread(animator::cancel);
			MainThreadDispatcher.postToUiThread(animator::cancel);
		}
	}

	@Override
	public void detach() {
		this.axis = null;
		this.attached = false;
	}

	@Override
	public final boolean isAnimating() {
		// Also compares play time with duration, so it reports false once the full duration has
		// elapsed, even before onAnimationEnd clears running.
		return this.running.get() && animator.getCurrentPlayTime() < animator.getDuration();
	}

	@Override
	public boolean isAttached() {
		return this.attached;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		this.running.set(false);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.running.set(false);
		// Android also calls this after a cancel, so a cancelled animation jumps straight to the
		// target bounds.
		setVisibleRange(targetMin, targetMax);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.running.set(true);
		// Restores the recorded start bounds in case the axis changed between animate and the
		// UI-thread start.
		setVisibleRange(startMin, startMax);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float animatedFraction = animation.getAnimatedFraction();
		// With a start min of 0, a target min of 100 and a fraction of 0.25, the new min is 25.
		double newMin = startMin + (targetMin - startMin) * animatedFraction;
		double newMax = startMax + (targetMax - startMax) * animatedFraction;
		setVisibleRange(newMin, newMax);
	}

}
