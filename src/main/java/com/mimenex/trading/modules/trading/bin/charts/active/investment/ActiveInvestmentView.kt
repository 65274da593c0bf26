/*
 * Full-size panel showing active-deal totals: init inflates the layout and sets the amount and
 * income labels, and the presenter, taken from the screen component, calls render with each sums
 * value to set visibility, values and the income color.
 */
package com.mimenex.trading.modules.trading.bin.charts.active.investment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import app.investment.ActiveDealsSums
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewActiveInvestmentBinding
import kotlin.jvm.JvmOverloads
import ui.binding.ViewBindingReflector

class ActiveInvestmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConnectionManager<ActiveInvestmentPresenter>(context, attrs, defStyle, { createPresenter() }){

    // The presenter factory lives in the companion because it is passed to the superclass
    // constructor, before this instance's fields exist.
    companion object {
        @JvmStatic
        private fun createPresenter(): ActiveInvestmentPresenter{
            return ScreenComponentProvider.requireValue().activeInvestmentPresenter()
        }
    }

    private val binding: ViewActiveInvestmentBinding

    init {
        val bindingRef = ViewBindingReflector(ViewActiveInvestmentBinding::class.java)
        binding = bindingRef.inflateBinding(this.context.layoutInflater(), this, true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Labels get a trailing colon, so an amount string "Amount" is shown as "Amount:".
        binding.amount.nameLabel.text = "%s:".format(context.getString(R.string.amount))
        binding.income.nameLabel.text = "%s:".format(context.getString(R.string.income))
    }


    fun render(vo: ActiveDealsSums) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        binding.activeInvestmentRoot.visibility = if (vo.isVisibleActiveInvestment) VISIBLE else GONE
        binding.amount.valueLabel.text = vo.totalInvestment
        binding.income.valueLabel.text = vo.expectedIncome
        binding.income.valueLabel.setTextColor(vo.expectedIncomeColor)
    }
}
