package app.tournament.rebuy

/**
 * ViewObject for [RebuyBannerFragment]
 */
data class RebuyBannerVO(
    val buttonText: Int,
)
