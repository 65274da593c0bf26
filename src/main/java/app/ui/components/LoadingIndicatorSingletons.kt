/*
 * Provides a single shared content lambda for an animated-visibility slot that draws the app's
 * loading indicator. Its size, color and stroke width all come from AppTheme accessors.
 */
package app.ui.components

import androidx.compose.foundation.layout.SZBxUeLvh3VSG
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import util.format.MaterialDividers
import lambdas.ComposableLambdaFactory
import ElriDex.AppTheme

/**
 * Holds the lambda once, so every use shares the same instance instead of allocating a new one on
 * each pass.
 */
object LoadingIndicatorSingletons {
    /**
     * The key 274812855 matches the trace key in loadingIndicatorContent. The false flag marks the
     * lambda as not tracked for recomposition.
     */
    val content: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = ComposableLambdaFactory.lambdaInstance(274812855, false, { animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, integer: Int -> loadingIndicatorContent(animatedVisibilityScope, composer, integer) }) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * Has no skip check, so each invocation draws the indicator again. The AnimatedVisibilityScope
     * it receives is unused.
     */
    private fun loadingIndicatorContent(AnimatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, integer: Int): Unit {
        if (isTraceInProgress()) {
            traceEventStart(274812855, integer, -1, "com.example.trading.compose.components.ComposableSingletons\$LoadingIndicatorKt.lambda\$274812855.<anonymous> (LoadingIndicator.kt:24)")
        }
        // Each theme accessor is called with flag 6. The indicator's remaining arguments stay at
        // 0, with 56 passed as the default mask.
        MaterialDividers.indicator(SZBxUeLvh3VSG.mF2wtL1vnv9wCc(Modifier, AppTheme.getColors(composer, 6).loaderSize()), AppTheme.getDefaultAnim(composer, 6).loaderColor(), AppTheme.getShapes(composer, 6).loaderStrokeWidth(), 0L, 0, 0.0f, composer, 0, 56)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
