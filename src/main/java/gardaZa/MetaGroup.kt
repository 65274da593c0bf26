package gardaZa

/**
 * Data class equality compares every field, so any field change counts as changed content.
 */
data class MetaGroup(
    val id: Int,
    val nameRes: Int,
    val isSelected: Boolean = false,
    val itemsCount: Int = 0,
    val isCountVisible: Boolean = true,
    val isNewBadgeVisible: Boolean = false
) {
    /** [id] (the group type's ordinal) under the name the deals view model reads. */
    val groupId: Int get() = id
}
