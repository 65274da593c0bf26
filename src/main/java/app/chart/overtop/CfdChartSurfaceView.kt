/*
 * Binds the shared overtop chart surface to the CFD layout and the CFD presenter; the screen
 * component must already be set up when the presenter factory runs.
 */
package app.chart.overtop

import android.content.Context
import android.util.AttributeSet
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.bin.charts.overtop.CfdOvertopChartSurfacePresenter

class CfdChartSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : OvertopChartSurfaceView<CfdChartSurfaceView, CfdOvertopChartSurfacePresenter>(
        context,
        attrs,
        defStyle,
        layoutResId = R.layout.view_cfd_overtop_chart_surface,
        presenterFactory = { ScreenComponentProvider.requireValue().cfdOvertopChartSurfacePresenter() },
    )
