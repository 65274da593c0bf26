/*
 * Holds the direction selection and color resource ids produced by CfdDealTrendMapper.
 */
package calderia

data class CfdDealTrendVO(
    val isUpSelected: Boolean,

    val textColorRes: Int,

    val buttonStrokeColorRes: Int
)
