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
