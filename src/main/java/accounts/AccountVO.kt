/*
 * Display data for one account row, with its action and selection flag.
 */
package accounts

data class AccountVO(
    val id: Long,
    val name: String,
    val value: String,
    val type: String,
    val background: Int,
    val action: AccountsItemAction,
    val isSelected: Boolean
) {
    companion object {
        val reservedIds = setOf(-1L, -2L)
    }
}
