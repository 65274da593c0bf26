/*
 * Inflates the leaderboard row layout once for each holder, then onBind copies one
 * ElraRenAdapterItem onto those views every time the holder is reused for another row. Each
 * property is set on every bind, so nothing from the row shown before can stay on screen.
 */
package app.elraren

import android.view.ViewGroup
import androidx.core.view.isVisible
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.AdapterItemElraRenBinding
import contextutil.getColorCompat
import contextutil.layoutInflater
import app.recyclerview.delegate.DelegateViewHolder
import app.draleza.context
import app.ui.setBackgroundTintRes
import app.ui.setImageTint

class ElraRenViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemElraRenBinding = ViewBindingReflector(AdapterItemElraRenBinding::class.java)
        .inflateBinding(parent.context.layoutInflater, parent, false),
) :
    DelegateViewHolder<ElraRenAdapterItem>(binding.root) {

    override fun onBind(item: ElraRenAdapterItem) {
        with(binding) {
            elraRenItemRoot.setBackgroundTintRes(item.backgroundColorRes)

            positionLabel.text = item.position
            positionLabel.setTextColor(context.getColorCompat(item.positionColorRes))
            positionLabel.setBackgroundTintRes(item.positionBackgroundColorRes)

            // Applying a text appearance can replace the text color, so the explicit colors are
            // set further down, after these calls, and are the ones that stay.
            userNicknameLabel.setTextAppearance(item.textAppearanceRes)
            userProfitLabel.setTextAppearance(item.textAppearanceRes)

            userFlagIcon.setImageResource(item.flagIconRes)
            userIcon.setImageTint(context.getColorCompat(item.userIconColorRes))
            // The tint is applied even when the icon is hidden, so the icon already has the right
            // color if a later bind makes it visible.
            userIcon.isVisible = item.isUserIconVisible

            userNicknameLabel.text = item.userNickname
            userNicknameLabel.setTextColor(context.getColorCompat(item.userIdColorRes))

            userProfitLabel.text = item.profit
            userProfitLabel.setTextColor(context.getColorCompat(item.profitColorRes))
        }
    }
}
