package model

/** The message of the invite-friend security check info screen, as the mapper words it. */
data class SecurityCheckInfoText(val text: String)
