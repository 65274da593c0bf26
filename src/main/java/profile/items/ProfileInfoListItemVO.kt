package profile.items

import compose.ext.Identifiable

/**
 * id overrides Identifiable and is stored apart from userId, so the two may differ.
 */
data class ProfileInfoListItemVO(
    override val id: String,
    val title: String,
    val userId: String
) : Identifiable

/** The profile info row of the status list, under the name the list renderer checks for. */
typealias ProfileInfoItem = ProfileInfoListItemVO
