/*
 * Inflates one account row and fills it from an AccountVO: the name, the value, the background,
 * and the action icon with its tint. The click listeners are set once, when the holder is built.
 * They read bindingAdapterPosition at click time, so a recycled holder reports the item it shows
 * now.
 */
package app.account.adapter

import accounts.AccountVO
import accounts.ActionType
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewRotationAnimator
import app.ui.setImageTintRes
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemAccountBinding
import ui.binding.ViewBindingReflector

class AccountViewHolder(
    parent: ViewGroup,
    onItemClick: (Int) -> Unit,
    onActionClick: (Int) -> Unit,
    private val binding: AdapterItemAccountBinding = ViewBindingReflector(AdapterItemAccountBinding::class.java)
        .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(vo: AccountVO) {
        binding.accountBalance.apply {
            setLabelText(vo.name)
            setContentText(vo.value)
        }
        binding.root.setBackgroundResource(vo.background)

        binding.accountAction.apply {
            setImageResource(vo.action.icon)
            setImageTintRes(vo.action.iconTintRes)
            // GONE takes the icon out of the layout, so a NO_ACTION row has no space for it and
            // nothing to tap.
            visibility = if (vo.action.type == ActionType.NO_ACTION) View.GONE else View.VISIBLE
        }
    }

    init {
        binding.root.setOnClickListener { onItemClick(bindingAdapterPosition) }
        binding.accountAction.setOnClickListener {
            onActionClick(bindingAdapterPosition)
            // The rotation runs after the callback, on every tap.
            ViewRotationAnimator.animateRotation(binding.accountAction).start()
        }
    }
}
