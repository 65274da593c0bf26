package drtchart

import android.content.Context
import android.util.AttributeSet
import app.chart.overtop.OvertopChartSurfaceView
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.modules.drt.chart.overtop.DrtOvertopChartSurfacePresenter

/**
 * The layer drawn over the DRT chart (the active investment), like the Bin and CFD ones.
 */
class DrtOvertopChartSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : OvertopChartSurfaceView<DrtOvertopChartSurfaceView, DrtOvertopChartSurfacePresenter>(
        context,
        attrs,
        defStyle,
        layoutResId = R.layout.view_drt_overtop_chart_surface,
        presenterFactory = { ScreenComponentProvider.requireValue().drtOvertopChartSurfacePresenter() },
    )
