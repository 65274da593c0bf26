/*
 * Inflates the income summary row. On bind, it copies the totals' income and investment strings
 * unchanged into their two text views, with no formatting or colour applied here.
 */
package app.trading.history

import android.view.ViewGroup
import app.sollarel.TotalSum
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemIncomeHeaderBinding
import ui.binding.ViewBindingReflector

class IncomeHeaderViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemIncomeHeaderBinding = ViewBindingReflector(
        AdapterItemIncomeHeaderBinding::class.java
    ).inflateBinding(parent.context.layoutInflater(), parent, false)
) : BaseDealViewHolder(binding.root) {

    fun bind(totalSumVo: TotalSum) {
        binding.incomeValue.text = totalSumVo.income
        binding.investmentValue.text = totalSumVo.investment
    }
}
