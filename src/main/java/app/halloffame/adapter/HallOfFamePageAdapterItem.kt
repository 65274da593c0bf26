/*
 * Holds the data for one hall-of-fame page: its images, header, description and nested item list.
 */
package app.halloffame.adapter

import app.recyclerview.delegate.DelegateItem
import app.elraren.ElraRenItem

data class HallOfFamePageAdapterItem(
        override val id: String,
        val backImageRes: Int?,
        val imageRes: Int,
        val header: String,
        val description: String,
        val elraRenAdapterItems: List<ElraRenItem>
) : DelegateItem
