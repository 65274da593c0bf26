/*
 * Hosts a Compose view inside a chart box annotation and redraws it whenever setDrtAnnotationsVO
 * pushes a new trade result. The composition collects the held state flow, so updates need no
 * manual invalidation.
 */
package app.chart.annotations

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ElriDex.AppTheme
import com.ixvevio.charting.visuals.annotations.BoxAnnotation
import kotlinx.coroutines.flow.MutableStateFlow

class DrtAnnotation(context: Context) : BoxAnnotation(context) {

    /**
     * Starts as null, so the annotation renders only the empty theme until the first result
     * arrives.
     */
    private val tradeResult = MutableStateFlow<TradeResult?>(null)

    private fun createComposeView(context: Context): ComposeView {
        return ComposeView(context).apply {
            // Keeps the composition alive across detach and disposes it only when the hosting view
            // tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val vo by tradeResult.collectAsState()
                    vo?.let {
                        TradeResultContent(vo = it)
                    }
                }
            }
        }
    }

    init {
        setContentView(createComposeView(context))
    }

    fun setDrtAnnotationsVO(vo: TradeResult) {
        tradeResult.value = vo
    }
}
