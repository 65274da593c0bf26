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
) {
    /**
     * The how-it-works screen builds the state under these names: isLoading is [isButtonVisible]
     * (false only once the rules are confirmed), action is [actionType], items are [adapterItems].
     */
    constructor(
        action: SignalsHowItWorksAction,
        items: List<DelegateItem>,
        isLoading: Boolean = true,
        buttonTextRes: Int? = null,
    ) : this(isLoading, buttonTextRes, action, items)
}
