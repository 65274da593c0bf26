package presentation

import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen

/** State of the increased-profit info screen: what its button does and when the user registered. */
data class IncreasedProfitInfoState(
    val actionType: IxdaRexScreen.ActionType,
    val registeredAtMs: Long,
)
