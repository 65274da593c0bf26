/*
 * Renders an active risk-free trades bonus row. Progress is drawn as equal filled segments that
 * are built in code at bind time, not with a progress bar.
 */
package app.bonus.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.bonus.view.ListItem
import app.bonus.view.RiskFreeTradesActiveBonusVO
import app.contextutil.layoutInflater
import app.draleza.holderContext
import app.ui.setBackgroundTintRes
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemBonusActiveRiskFreeTradesBinding
import ui.binding.ViewBindingReflector

class RiskFreeTradesBonusViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemBonusActiveRiskFreeTradesBinding = ViewBindingReflector(
        AdapterItemBonusActiveRiskFreeTradesBinding::class.java
    ).inflate(parent.context.layoutInflater, parent, false)
) : BonusViewHolder(binding.root) {

    /**
     * Clears the old segments on each call, so a recycled holder never keeps views from an earlier
     * bind; a progress of 0 leaves the row empty.
     */
    private fun drawProgress(progress: Int, max: Int) {
        binding.progressBar.bonusProgressLayout.removeAllViews()
        // With weightSum set to max and each segment weighted 1, each segment takes 1/max of the
        // width; for progress 3 and max 5, three segments fill 60% of the width.
        binding.progressBar.bonusProgressLayout.weightSum = max.toFloat()
        // All segments share one params object, and the width of 0 lets the weight decide it.
        val params = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1.0f
        )
        for (i in 0 until progress) {
            val progressView = View(holderContext(this))
            progressView.setBackgroundResource(R.drawable.background_corner_xs)
            progressView.setBackgroundTintRes(R.color.backgroundSecondarySurface)

            binding.progressBar.bonusProgressLayout.addView(progressView, params)
        }
    }

    override fun bind(vo: ListItem) {
        val m = vo as RiskFreeTradesActiveBonusVO
        binding.apply {
            bonusName.setText(m.name)
            bonusImage.setImageResource(m.icon)
            dealsCount.setText(m.amount)
            drawProgress(m.progress, m.max)
            bonusProgressText.setText(m.progressText)
        }
    }
}
