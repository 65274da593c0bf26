package chart.animation;

import app.ohlc.MarketDataCache;
import app.ohlc.OhlcQuote;
import app.ohlc.CandleTimeFrame;
import app.chart.series.TimeFrameRenderableSeries;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.drawing.common.IAssetManager2D;

import java.util.concurrent.TimeUnit;

/**
 * Animates the last point of a series from the previous candle towards the latest one.
 * <p>
 * The animation is driven by linear interpolation between two points in time and value:
 * - The start time and value (x, y) represent the beginning of the transition.
 * - The target time and value represent the end of the transition.
 */
public class SweepLineAnimator extends ChartElementAnimator {

	// Define a constant for the number of milliseconds in one second.
	private static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);
	// The target time to animate towards
	private long targetTime;
	// Interpolated x and y values
	private double interpolatedX = Double.NaN;
	private double interpolatedY = Double.NaN;
	// Starting x and y values for the animation
	private double startX;
	private double startY;
	// Ending x and y values for the animation
	private double targetX;
	private double targetY;
	// End point for the animation
	private double endY;

	/**
	 * Constructs a new SweepLineAnimator with the given renderable series, candle source,
	 * lookup key, data source, and axis.
	 *
	 * @param renderableSeries the renderable series to animate
	 * @param owner            the source of the candles
	 * @param tag              the key used to look up candles
	 * @param dataSource       the data source for the animation
	 * @param axis             the axis for the animation
	 */
	public SweepLineAnimator(@NonNull final TimeFrameRenderableSeries renderableSeries,
		@NonNull final MarketDataCache owner, @NonNull final String tag,
		@NonNull final CandleTimeFrame dataSource, @NonNull final IAxis axis) {
		super(renderableSeries, owner, tag, dataSource, axis);
	}

	/**
	 * Moves the last point of the current render pass data to the value interpolated
	 * between the start and target points, and notifies the listeners.
	 *
	 * @param assetManager   the asset manager used for drawing
	 * @param RenderPassState the render pass state for the current drawing operation
	 */
	public void draw(@NonNull IAssetManager2D assetManager, @NonNull RenderPassState RenderPassState) {
		// Draws nothing until onAnimationStart sets the flag, and startAnimation clears it again
		// on each restart.
		if (!running.get()) return;

		XyRenderPassData currentRenderPassData = (XyRenderPassData) this.renderableSeries.getCurrentRenderPassData();
		// With fewer than two points there is no segment to sweep. Only the targets advance, from
		// the previous target to the latest candle, and no point is moved.
		if (currentRenderPassData.pointsCount() < 2) {
			currentRenderPassData.getLock().writeLock();
			final OhlcQuote currentCandle = this.owner.getLatestCandle(tag, dataSource);
			if (currentCandle != null && currentCandle.getCreatedAt().getTime() != targetTime) {
				this.startX = targetTime;
				this.startY = endY;
				this.targetY = currentCandle.getClose();
				this.targetX = currentCandle.getCreatedAt().getTime();
				this.targetTime = (long) targetX;
				this.endY = targetY;
				this.startAnimation();
			}
			currentRenderPassData.getLock().writeUnlock();
			return;
		}
		final int renderPointCount = currentRenderPassData.pointsCount();
		final OhlcQuote latestCandle = this.owner.getLatestCandle(tag, dataSource);
		// If the target is ahead of the latest candle, it is pulled one second earlier so the next
		// check treats that candle as new. Example: target 10000 and latest 8000 give 7000, and
		// since 8000 > 7000 the sweep restarts from the previous candle.
		if (latestCandle != null && targetTime > latestCandle.getCreatedAt().getTime())
			targetTime = latestCandle.getCreatedAt().getTime() - ONE_SECOND_MS;

		if (latestCandle != null && latestCandle.getCreatedAt().getTime() > targetTime) {
			// Index of the second-to-last candle. It is below zero when fewer than two candles
			// exist, and then nothing restarts.
			int candleCount = this.owner.getCandleCount(tag, dataSource) - 2;
			if (candleCount >= 0) {
				this.targetX = latestCandle.getCreatedAt().getTime();
				this.targetY = latestCandle.getClose();
				final OhlcQuote previousCandle = this.owner.getCandle(tag, dataSource, candleCount);
				this.startX = previousCandle.getCreatedAt().getTime();
				this.startY = previousCandle.getClose();
				this.targetTime = (long) targetX;
				this.endY = targetY;
				this.startAnimation();

			}
		} else if (latestCandle != null && latestCandle.getCreatedAt().getTime() == targetTime) {
			// Same candle with a new close: the sweep starts from where the point is now, not from
			// the previous candle, so the line does not jump back.
			if (latestCandle.getClose() != targetY) {
				this.targetY = latestCandle.getClose();
				if (!Double.isNaN(interpolatedX))
					this.startX = interpolatedX;
				if (!Double.isNaN(interpolatedY))
					this.startY = interpolatedY;
				this.startAnimation();
			}
		}

		int lastPointIndex = renderPointCount - 1;
		// Example: start (1000, 10), target (2000, 20) and fraction 0.5 give (1500, 15). Right
		// after a restart the fraction is 0.
		interpolatedX = startX + (targetX - startX) * animatedFraction;
		interpolatedY = startY + (targetY - startY) * animatedFraction;

		// The point is written only inside the visible x range, but listeners are told either way
		// through the flag.
		final boolean withinVisibleRange = this.isWithinVisibleRange(interpolatedX);
		if (withinVisibleRange) {
			currentRenderPassData.getLock().writeLock();
			currentRenderPassData.xValues.set(lastPointIndex, interpolatedX);
			currentRenderPassData.yValues.set(lastPointIndex, interpolatedY);
			float x = currentRenderPassData.getXCoordinateCalculator().getCoordinate(interpolatedX);
			currentRenderPassData.xCoords.set(lastPointIndex, x);

			float y = currentRenderPassData.getYCoordinateCalculator().getCoordinate(interpolatedY);
			currentRenderPassData.yCoords.set(lastPointIndex, y);
			currentRenderPassData.getLock().writeUnlock();
		}
		this.notifyListeners(interpolatedX, interpolatedY, withinVisibleRange);
	}

}
