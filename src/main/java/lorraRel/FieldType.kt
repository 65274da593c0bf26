/*
 * Enumerates the kinds of form field, each paired with a lowercase string that fromValue maps back
 * to its entry.
 */
package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.FieldType")
enum class FieldType(internal val value: String) {
  TEXT("text"),
  EMAIL("email"),
  SELECT("select");

  companion object {
    /**
     * Runs a linear, case-sensitive exact match; an unknown string yields null rather than
     * throwing.
     */
    fun fromValue(value: String): FieldType? = values().find { it.value == value }
  }
}
