/*
 * Lets a custom annotation be placed through a cartesian anchor-point strategy. When the chart
 * asks for a placement strategy, it gets a new private subclass of the library's anchor-point
 * base, bound to this annotation.
 */
package app.chart.helpers

import android.content.Context
import com.ixvevio.charting.strategyManager.CoordinateSystem
import com.ixvevio.charting.visuals.annotations.AnchorPointAnnotation
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.IAnnotationPlacementStrategy

/**
 * Custom annotation positioned with a cartesian anchor-point placement strategy.
 */
open class AnchoredCustomAnnotation(context: Context) : CustomAnnotation(context) {
    /**
     * The coordinate system argument is ignored, and adorner clipping to the annotation surface is
     * always turned on.
     */
    override fun initPlacementStrategy(newCoordinateSystem: CoordinateSystem?): IAnnotationPlacementStrategy {
        return AnchorPlacementStrategy(this, true)
    }

    private class AnchorPlacementStrategy(
        customAnnotation: CustomAnnotation,
        clipAdornerToAnnotationSurface: Boolean
    ) : AnchorPointAnnotation.CartesianAnchorPointAnnotationPlacementStrategyBase<CustomAnnotation?>(
        customAnnotation,
        clipAdornerToAnnotationSurface
    )
}
