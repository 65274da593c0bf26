/*
 * Binds one deposit-amount list item into its inflated view binding and forwards user input to a
 * DepositAmountCallback. The init block wires the listeners once per holder, while onBind pushes
 * the item's amount, bonus and lottery view objects into the views on every rebind. Bonus type
 * strings link both directions: bonusRadioButtons turns a type into a button to check, and
 * bonusTypesByButtonId turns a checked button id back into the type sent to the callback.
 */
package cashier.deposit

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.getQuantityText
import app.contextutil.layoutInflater
import app.deposit.DepositAmountVO
import app.deposit.DepositBonusesVO
import app.deposit.dto.DepositAmountListener
import app.draleza.context
import app.recyclerview.delegate.DelegateViewHolder
import app.ui.clearFocusAndHideKeyboard
import app.ui.setUnderline
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemCashierDepositBinding
import deposit.offer2.DepositLotteryInfo
import ui.binding.ViewBindingReflector

class DepositViewHolder(
    parent: ViewGroup,
    private val depositAmountCallback: DepositAmountCallback,
    private val binding: AdapterItemCashierDepositBinding =
        ViewBindingReflector(AdapterItemCashierDepositBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false)
) : DelegateViewHolder<DepositAmountAdapterItem>(binding.root) {

    /**
     * Keys match the values of bonusTypesByButtonId, so a type read from the model and a type
     * reported from a click use the same strings.
     */
    private val bonusRadioButtons = mapOf(
        "without_bonus" to binding.withoutBonusRadioButton,
        "deposit_bonus" to binding.depositBonusRadioButton,
        "coupon_bonus" to binding.couponBonusRadioButton
    )

    init {
        binding.cashierDepositRoot.setOnClickListener {
            binding.cashierDepositRoot.clearFocusAndHideKeyboard()
        }
        // Amount changes are forwarded straight to the callback, without the adapter-position
        // check the other listeners make.
        binding.depositAmountField.setOnAmountChangedListener(object : DepositAmountListener { override fun onAmountChanged(amount: Long) = depositAmountCallback.onAmountChanged(amount) })
        binding.infoImageView.setOnClickListener {
            // A holder that is detached or being removed reports NO_POSITION, so clicks during
            // that time are dropped.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                depositAmountCallback.onDone()
            }
        }
        binding.addCouponBonusButton.setUnderline()
        binding.addCouponBonusButton.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                depositAmountCallback.onAmountCleared()
            }
        }
        binding.bonusesRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // getValue throws for any checked id missing from bonusTypesByButtonId. Because
                // checking a button in bindBonusState also fires this listener, binding a new
                // selection can report onBonusSelected back to the callback.
                depositAmountCallback.onBonusSelected(bonusTypesByButtonId.getValue(checkedId))
            }
        }
    }

    override fun onBind(item: DepositAmountAdapterItem) {
        bindDepositSummary(item.model.amount)
        bindBonusState(item.model.bonuses)
        bindLotteryInfo(item.model.lotteryInfo)
    }

    private fun bindDepositSummary(vo: DepositAmountVO) {
        binding.depositAmountField.bind(vo.depositAmountFieldVO)
        binding.creditedAmountLabel.text = vo.creditedSum
        binding.statusValueLabel.text = vo.accountStatus
        binding.statusValueLabel
            .setCompoundDrawablesWithIntrinsicBounds(vo.accountStatusIcon, 0, 0, 0)
    }

    private fun bindBonusState(vo: DepositBonusesVO) {
        // An unknown selectedBonusType finds no button, so the check left from an earlier bind of
        // this recycled view stays in place.
        bonusRadioButtons[vo.selectedBonusType]?.isChecked = true
        binding.withoutBonusValueLabel.text = vo.withoutBonusSum
        binding.depositBonusRadioButton.text = vo.depositBonusText
        binding.depositBonusValueLabel.text = vo.depositBonusAmountText
        binding.couponBonusRadioButton.text = vo.couponBonusText
        binding.couponBonusValueLabel.text = vo.couponBonusAmountText
        binding.addCouponBonusButton.text = vo.couponBonusLinkText
        binding.bonusesInfoGroup.isVisible = vo.isBonusesInfoVisible
        // The warning label's visibility follows only whether warningText is null.
        binding.warningLabel.isVisible = vo.warningText != null
        binding.warningLabel.text = vo.warningText
    }

    @SuppressLint("SetTextI18n")
    private fun bindLotteryInfo(vo: DepositLotteryInfo) {
        binding.lotteryInfoView.lotteryInfoRoot.isVisible = vo.isVisible
        binding.lotteryInfoView.ticketsText.text = context.getQuantityText(
            R.plurals.cashier_lottery_title_ph,
            vo.ticketsCount
        )
        // The plural title above and this badge use the same count; for example, a ticketsCount of
        // 3 shows "+3".
        binding.lotteryInfoView.ticketsCount.text = "+${vo.ticketsCount}"
        // ticketPrice fills the placeholder of the lottery text resource.
        binding.lotteryInfoView.lotteryInfoText.text = context
            .getString(R.string.cashier_lottery_text_ph, vo.ticketPrice)
    }

    companion object {
        // Maps each bonus radio button id to the bonus type reported to the callback
        private val bonusTypesByButtonId = mapOf(
            R.id.withoutBonusRadioButton to "without_bonus",
            R.id.depositBonusRadioButton to "deposit_bonus",
            R.id.couponBonusRadioButton to "coupon_bonus"
        )
    }
}
