/*
 * Identifiable list item; if no id is passed, every instance shares the id "Status".
 */
package dashboard.status

import compose.ext.Identifiable

data class StatusListItem(override val id: String = "Status") : Identifiable
