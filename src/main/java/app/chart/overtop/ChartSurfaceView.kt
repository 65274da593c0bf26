/*
 * Bin variant of the overtop chart surface: it inflates the bin layout, takes its presenter from
 * the screen component, and lets callers show or hide the tournament timer inside that layout.
 */
package app.chart.overtop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.bin.charts.overtop.BinOvertopChartSurfacePresenter
import com.mimenex.trading.modules.trading.bin.charts.tournamenttimer.TournamentTimerView

class ChartSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : OvertopChartSurfaceView<ChartSurfaceView, BinOvertopChartSurfacePresenter>(
        context,
        attrs,
        defStyle,
        layoutResId = R.layout.view_bin_overtop_chart_surface,
        presenterFactory = { ScreenComponentProvider.requireValue().binOvertopChartSurfacePresenter() },
    ) {

    // The superclass init has already inflated the layout at this point; if R.id.tournamentTimer
    // is absent, assigning to this non-null property throws.
    private val tournamentTimerView: TournamentTimerView = findViewById(R.id.tournamentTimer)

    fun setTournamentTimerVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden timer leaves no empty space in the layout.
        tournamentTimerView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
