/*
 * Inflates full-size update or maintenance views into a parent, setting the button text and wiring
 * its click to a no-argument callback.
 */
package app.loadingscreen

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.LayoutRes
import app.contextutil.layoutInflater
import com.mimenex.trading.R

fun ViewGroup.bindNeedUpdateView(
    vo: LoadingScreenWithButtonVO,
    onUpdateButtonClicked: () -> Unit,
) {
    inflateLayout(this, R.layout.view_need_update).findViewById<Button>(R.id.updateButton).run {
        text = vo.buttonText
        setOnClickListener(onUpdateButtonClicked::runUpdateClick)
    }
}

fun ViewGroup.bindMaintenanceView(
    vo: MaintenanceInfoData,
    onToMobileWebButtonClicked: () -> Unit,
) {
    inflateLayout(this, R.layout.view_maintenance).findViewById<Button>(R.id.toMobileWebButton).run {
        text = vo.buttonText
        setOnClickListener(onToMobileWebButtonClicked::runToMobileWebClick)
    }
}

/**
 * Inflates without attaching so the layout params can be replaced with MATCH_PARENT in both
 * dimensions before the single addView; returns the inflated view.
 */
private fun inflateLayout(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
): View = parent.context.layoutInflater.inflate(
    layoutResId,
    parent,
    false,
).also {
    it.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    parent.addView(it)
}

/**
 * Adapts the callback to the click listener's one-argument shape; the clicked view is ignored.
 */
private inline fun (() -> Unit).runUpdateClick(view: View) {
    invoke()
}

private inline fun (() -> Unit).runToMobileWebClick(view: View) {
    invoke()
}
