/*
 * Value object carrying a title, a subtitle and whether the subtitle is shown.
 */
package app.coupons2

data class DeclensionAlertVO(
    val title: String,
    val subTitle: String,
    val isSubTitleVisible: Boolean
) {
    override fun toString(): String {
        return "DeclensionAlertVO(title=$title, subTitle=$subTitle, isSubTitleVisible=$isSubTitleVisible)"
    }
}
