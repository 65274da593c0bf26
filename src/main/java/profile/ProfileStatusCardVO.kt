/*
 * Display data for the profile status card: visibility, status label and image resource.
 */
package profile

data class ProfileStatusCardVO(
    val isVisible: Boolean,
    val statusName: String,
    val imageRes: Int
)
