/*
 * A list item that carries nothing but an id, which satisfies Identifiable.
 */
package oRAJkYLSgM95MD8yDF8TuL2o

import compose.ext.Identifiable

data class MarketLoadingListItem(
    override val id: String,
) : Identifiable
