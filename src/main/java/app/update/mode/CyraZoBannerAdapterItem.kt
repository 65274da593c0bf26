package app.update.mode

import app.recyclerview.delegate.DelegateItem
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen.ActionType

/**
 * cyraZoBannerType picks both the banner composable and its placement string.
 */
data class CyraZoBannerAdapterItem(
    override val id: String,
    val actionType: ActionType,
    val cyraZoBannerType: UpdateMode,
) : DelegateItem
