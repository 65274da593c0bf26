/*
 * Renders an active deposit bonus row. The holder inflates its own binding through
 * ViewBindingReflector unless one is passed in, and bind fills the row from a
 * DepositActiveBonusVO.
 */
package app.bonus.adapter

import android.view.ViewGroup
import app.bonus.view.DepositActiveBonusVO
import app.bonus.view.ListItem
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemBonusActiveDepositBinding
import ui.binding.ViewBindingReflector

class ActiveDepositBonusViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemBonusActiveDepositBinding = ViewBindingReflector(AdapterItemBonusActiveDepositBinding::class.java).inflate(
        parent.context.layoutInflater,
        parent,
        false
    )
) : BonusViewHolder(binding.root) {

    override fun bind(vo: ListItem) {
        // The cast throws ClassCastException if the adapter hands this holder any other ListItem
        // type.
        val js = vo as DepositActiveBonusVO
        binding.apply {
            bonusName.setText(js.name)
            bonusImage.setImageResource(js.icon)
            bonusProfit.setContentText(js.amount)
            // The description is shown only when leverage has non-whitespace text, but its text is
            // set in either case.
            bonusProfit.setDescriptionVisibility(js.leverage.isNotBlank())
            bonusProfit.setDescriptionText(js.leverage)

            // Passing true animates the bar to the new value instead of jumping to it.
            bonusProgress.progressValue.setProgressCompat(js.progress, true)
            bonusProgress.progressText.setText(js.progressText)
        }
    }
}
