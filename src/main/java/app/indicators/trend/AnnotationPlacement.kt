package app.indicators.trend

import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint

/**
 * Vertical anchor and offset that implementations apply to their annotations.
 */
interface AnnotationPlacement {

    /**
     * Vertical anchor point applied to the annotations
     */
    val verticalAnchorPoint: VerticalAnchorPoint

    /**
     * Vertical translation applied to the annotations
     */
    val annotationTranslationY: Float
}
