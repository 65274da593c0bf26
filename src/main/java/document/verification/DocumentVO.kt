/*
 * Carries one document row's display state, mostly as resource ids that the view holder resolves.
 */
package document.verification

data class DocumentVO(
    val id: Int,
    val isEnabled: Boolean,
    val nameResId: Int,
    val nameColorResId: Int,
    val description: String,
    val descriptionColorResId: Int,
    val badgeTextResId: Int?,
    val badgeIconResId: Int,
    val badgeColorResId: Int
)
