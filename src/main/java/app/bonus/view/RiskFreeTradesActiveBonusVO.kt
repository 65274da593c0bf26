/*
 * Display values for a risk-free trades list item, of item type 1.
 */
package app.bonus.view

data class RiskFreeTradesActiveBonusVO(
    val name: Int,
    val icon: Int,
    val amount: String,
    val progressText: String,
    val progress: Int,
    val max: Int,
) : ListItem(1)
