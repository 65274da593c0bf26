/*
 * Base for chart surface views that inflate their own layout and get a presenter through
 * ConnectionManager; the self-referencing type parameters pair each view type with a presenter for
 * that view.
 */
package app.chart.overtop

import android.content.Context
import android.util.AttributeSet
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.modules.trading.bin.charts.overtop.OvertopChartSurfacePresenter
import presenters.PresenterFactory

@Suppress("UnnecessaryAbstractClass")
abstract class OvertopChartSurfaceView<V : OvertopChartSurfaceView<V, P>, P : OvertopChartSurfacePresenter<V>>
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        layoutResId: Int,
        presenterFactory: PresenterFactory<P>,
    ) : ConnectionManager<P>(context, attrs, defStyle, presenterFactory) {
        init {
            // Adds the layout's views as children of this view before subclass initializers run,
            // so they can find them.
            inflate(context, layoutResId, this)
        }

        fun setBottomPadding(padding: Int) {
            // Only the bottom padding changes; the other sides keep their values.
            setPadding(paddingLeft, paddingTop, paddingRight, padding)
        }
    }
