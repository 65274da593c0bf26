package chart.type.ui

import androidx.compose.runtime.Composable
import melraVel.MelraVelScreen
import theme.AppTheme

/**
 * The body content of the chart type screen.
 */
@Composable
private fun chartTypeBodyContent() {
   MelraVelScreen()
}

/**
 * The full fragment content wrapped in the app theme.
 */
@Composable
private fun chartTypeFragmentContent() {
   AppTheme {
      chartTypeBodyContent()
   }
}

/**
 * Composable content of the chart type fragment.
 */
object ChartTypeComposables {
   /**
    * Each call renders MelraVelScreen inside AppTheme, so the screen never draws without the
    * app theme.
    */
   val chartTypeFragment: @Composable () -> Unit = { chartTypeFragmentContent() }
}
