// Stand-in for the Zendesk UI SDK's displayed form field (not served here): which field of a form the
// user is on and the value shown in it.
package zendesk.ui.android.conversation.form

data class DisplayedField(val index: Int = 0, val value: String? = null)
