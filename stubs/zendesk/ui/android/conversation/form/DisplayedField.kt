// Stand-in for the Zendesk UI SDK's displayed form field (not served here): which field of a form the
// user is on and the value shown in it. The scrambled getters are the ones the project's callers use.
package zendesk.ui.android.conversation.form

data class DisplayedField(val index: Int = 0, val value: String? = null) {
    fun elh3m8mA6niUvVajNW9LW(): Int = index
    fun BVZqDBHpDcDnJKe1Y1(): String? = value
}
