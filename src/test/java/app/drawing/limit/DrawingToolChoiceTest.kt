package app.drawing.limit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.chart.annotation2.Annotation2.LineKind
import app.chart.annotation2.ChartPoint
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.ixvevio.charting.visuals.annotations.AnnotationLabel
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.trading.cfd.chart.CfdChartSurface
import crosshair.DragListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A drawing tool chosen on the picker sheet (AppGraph.drawingToolsPresenter2) starts creation mode; the
 * chart takes the crosshair state of the editor (as ChartFragment.setSelectedChartType hands it on), shows its lines
 * with the time and price labels and tells the listener the chart point under it.
 */
@RunWith(AppHostRunner::class)
class DrawingToolChoiceTest {

    @Test
    fun choosingAToolShowsTheCrosshairWithItsLabels() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        // the chart laid out at its size (held by no window here: the engine's stand-in redraws on every pass)
        val chart = CfdChartSurface(RuntimeEnvironment.getApplication(), 0.0, 0.0)
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 800)
        val points = mutableListOf<ChartPoint>()
        chart.setCrosshairModifierListener(object : DragListener {
            override fun onChartPointChanged(chartPoint: ChartPoint) { points += chartPoint }
            override fun onTap() = Unit
        })

        val state = runBlocking {
            graph.drawingToolsPresenter2.createDrawingTool(LineKind.TrendLine, 1)
            graph.crosshairDrawingToolPresenter.modifierFlow.first { it.isEnabled }
        }
        chart.applyChartSettings(state)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(points.isNotEmpty())
        val labels = mutableListOf<String>()
        fun collect(view: View) {
            if (view is AnnotationLabel && view.visibility == View.VISIBLE) labels += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(chart)
        assertTrue(labels.toString(), labels.any { it.contains(':') })
        graph.drawingToolEditorStore.clearEditorData()
    }
}
