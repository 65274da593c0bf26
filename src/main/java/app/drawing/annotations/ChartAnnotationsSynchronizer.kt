/*
 * Mirrors a flow of drawing-tool annotation lists onto a chart surface. setAnnotationsFlow stores
 * the flow and starts collecting it, and refreshAnnotations collects the stored flow again. Each
 * emission swaps the surface's DrawingToolAnnotation entries for the new list inside runSuspended.
 * Only one job is tracked at a time.
 */
package app.drawing.annotations

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chart.drawing.DrawingToolAnnotation
import app.chart.helpers.runSuspended
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChartAnnotationsSynchronizer(private val chartSurface: StockChartSurface) {

    private var annotationsFlow: Flow<List<DrawingToolAnnotation>>? = null
    private var job: Job? = null

    fun setAnnotationsFlow(flow: Flow<List<DrawingToolAnnotation>>?) {
        this.annotationsFlow = flow
        collectAnnotations(annotationsFlow)
    }

    fun refreshAnnotations() {
        collectAnnotations(annotationsFlow)
    }

    // Cancels the running collection and, if a flow is given, collects it in the chart view's lifecycle scope.
    private fun collectAnnotations(flow: Flow<List<DrawingToolAnnotation>>?) {
        job?.cancel()
        if (flow != null) {
            val lifecycleOwner = chartSurface.findViewTreeLifecycleOwner()
            val lifecycleScope = lifecycleOwner?.lifecycleScope
            // If the view has no lifecycle owner, newJob is null and nothing is collected.
            val newJob = lifecycleScope?.launch {
                flow.collect { setAnnotations(it) }
            }
            job = newJob
            // The identity check stops an older, cancelled job from clearing the reference to a
            // newer one when it completes.
            newJob?.invokeOnCompletion { if (job === newJob) clearJobOnCompletion(it) }
        }
    }

    private fun setAnnotations(drawingToolsAnnotations: List<DrawingToolAnnotation>) {
        chartSurface.runSuspended { replaceChartAnnotations(drawingToolsAnnotations) }
    }

    private fun replaceChartAnnotations(newAnnotations: List<DrawingToolAnnotation>) {
        // Only DrawingToolAnnotation instances are removed, so other annotations on the surface
        // stay.
        val oldAnnotations = chartSurface.annotations
            .filterIsInstance<DrawingToolAnnotation>()
            .toSet()

        chartSurface.annotations.removeAll(oldAnnotations)
        chartSurface.annotations.addAll(newAnnotations)
    }

    private fun clearJobOnCompletion(cause: Throwable?) {
        job = null
    }

    /**
     * annotationsFlow is kept, so refreshAnnotations can restart collection.
     */
    fun cancelJob() {
        job?.cancel()
    }
}
