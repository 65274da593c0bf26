/*
 * Draws a tinted icon as an anchored chart annotation whose color shows win or loss. setWin writes
 * a state flow that the Compose content collects, and the chosen theme color is animated, so
 * switching outcome fades the tint rather than jumping.
 */
package app.chart.annotations

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import app.chart.helpers.AnchoredCustomAnnotation
import ElriDex.AppTheme
import androidx.compose.material3.Icon
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view takes an extra drawable argument and lacks the standard view constructors, so it can
 * only be built from code.
 */
@SuppressLint("ViewConstructor")
class DrtTriangleAnnotation(
    context: Context,
    private val drawableRes: Int,
) : AnchoredCustomAnnotation(context) {

    /**
     * Defaults to true, so the icon shows the win color until setWin is first called.
     */
    private val isWinState = MutableStateFlow(true)

    private fun createComposeView(context: Context): ComposeView {
        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val isWin by isWinState.collectAsState()
                    val color = when {
                        isWin -> AppTheme.colors.winColor
                        else -> AppTheme.colors.lossColor
                    }
                    // Animates with the default spec between the two theme colors each time isWin
                    // flips.
                    val animatedColor by animateColorAsState(color)

                    // Tinted icon drawn from the given drawable resource
                    Icon(
                        painterResource(drawableRes),
                        null,
                        tint = animatedColor
                    )
                }
            }
        }
    }

    init {
        setContentView(createComposeView(context))
    }

    fun setWin(isWin: Boolean) {
        isWinState.value = isWin
    }
}
