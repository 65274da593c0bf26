/*
 * Holds one status tab's id, selected flag, status name and title text.
 */
package statustab

import compose.ext.Identifiable
import compose.ext.Selectable
import app.text.styling.TextSource

data class StatusTabVO(override val id: String,override val isSelected:Boolean,val statusName:String,val title:TextSource):Identifiable, Selectable
