/*
 * Builds the card states with their strings, icons and colors, and resolves the three colors once
 * from the given context. The icon color of a download offer shifts with how many days the update
 * has been waiting. The install state always uses the positive color.
 */
package com.mimenex.trading.modules.profile.inapp.update

import android.animation.ArgbEvaluator
import android.content.Context
import com.mimenex.trading.R
import contextutil.getColor

class InAppUpdateStateFactory(context: Context) {

    companion object {
        const val DEFAULT_SPACING = 8
    }

    // Staleness color goes from iconPrimaryAccent (fresh) to iconNegative (stale after 14 days)
    private val freshColor = getColor(context, R.color.iconPrimaryAccent)
    private val staleColor = getColor(context, R.color.iconNegative)
    private val installColor = getColor(context, R.color.iconPositive)
    private val colorEvaluator = ArgbEvaluator()

    /**
     * Maps days onto a 0..1 blend. For example, 7 days gives 0.5, halfway between the two colors,
     * and 20 days gives about 1.43, which is clamped to 1, so the color is fully stale. Zero or
     * negative days give the fresh color.
     */
    private fun interpolateStalenessColor(stalenessDays: Int): Int {
        val normalizedDays = stalenessDays / 14f
        val stalenessFactor = normalizedDays.coerceIn(0f, 1f)
        return colorEvaluator.evaluate(stalenessFactor, freshColor, staleColor) as Int
    }

    fun createAvailableDownload(stalenessDays: Int): InAppUpdateState {
        return InAppUpdateState.AvailableDownload(
            descriptionRes = R.string.get_improved_version,
            endIconRes = R.drawable.ic_attention,
            endIconColor = interpolateStalenessColor(stalenessDays),
        )
    }

    fun createNotAvailable(): InAppUpdateState = InAppUpdateState.NotAvailable

    /**
     * For progress 0 the label reads 0% while the indicator is set to 1. Values of 1 and above
     * pass unchanged to both the label and the indicator.
     */
    fun createDownloading(progress: Int): InAppUpdateState {
        return InAppUpdateState.Downloading(
            descriptionRes = R.string.downloading,
            progressText = "%d%%".format(progress),
            progressValue = progress.coerceAtLeast(1),
        )
    }

    fun createAvailableInstall(): InAppUpdateState {
        return InAppUpdateState.AvailableInstall(
            descriptionRes = R.string.tap_to_install,
            endIconRes = R.drawable.ic_check_circle,
            endIconColor = installColor,
        )
    }
}
