/*
 * Pairs an action kind with the icon and tint shown for it.
 */
package accounts

data class AccountsItemAction(
    val type: ActionType,
    val icon: Int,
    val iconTintRes: Int,
)
