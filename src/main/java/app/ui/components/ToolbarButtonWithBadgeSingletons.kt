/*
 * Holds composable lambdas as object fields, so each is built once when the object is first used.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.badge.CounterBadge
import com.mimenex.trading.R

object ToolbarButtonWithBadgeSingletons {
    /**
     * Passes its Int argument to CounterBadge as the count, and it can only be invoked where an
     * AnimatedVisibilityScope receiver is available.
     */
    val animatedBadgeLambda: @Composable AnimatedVisibilityScope.(Int) -> Unit = { count ->
        CounterBadge(count)
    }

    private val profileButtonLambda: @Composable () -> Unit = {
        ToolbarButtonWithBadge("ProfileButton", R.drawable.ic_gear, 3, onClick = { })
    }
}
