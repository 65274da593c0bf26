package IxreDor

import app.recyclerview.delegate.DelegateItem

/**
 * The button is shown unless a caller passes false; buttonTextRes is optional.
 */
data class DorveMexDescriptionScreenVO(
    val isButtonVisible: Boolean = true,
    val buttonTextRes: Int?=null,
    val actionType: SignalsHowItWorksAction,
    val adapterItems: List<DelegateItem>
)
