/*
 * Holds one leaderboard row's display text together with the resource ids for its colors, text
 * style and flag. As a data class, its equality compares every field, so any changed value makes
 * two rows unequal.
 */
package app.elraren

import app.recyclerview.delegate.DelegateItem

data class ElraRenAdapterItem(
    override val id: String,
    val position: String,
    val userNickname: String,
    val profit: String,
    val backgroundColorRes: Int,
    val textAppearanceRes: Int,
    val positionColorRes: Int,
    val positionBackgroundColorRes: Int,
    val userIconColorRes: Int,
    val isUserIconVisible: Boolean,
    val userIdColorRes: Int,
    val profitColorRes: Int,
    val flagIconRes: Int,
) : DelegateItem

/** The leaderboard row under the name its callers use. */
typealias ElraRenItem = ElraRenAdapterItem
