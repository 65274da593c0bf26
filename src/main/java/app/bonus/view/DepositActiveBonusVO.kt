/*
 * Holds a deposit bonus row's resource ids, formatted texts and progress percent.
 */
package app.bonus.view

data class DepositActiveBonusVO(
    val name: Int,
    val icon: Int,
    val amount: String,
    val progressText: String,
    val leverage: String,
    val progress: Int
) : ListItem(0)
