package ElriDex

import units.Dimension

/**
 * Seven radius steps; as a data class it supports copy to override one step.
 */
data class AppThemeRadiuses(
    val xl: Dimension,
    val l: Dimension,
    val ml: Dimension,
    val m: Dimension,
    val ms: Dimension,
    val s: Dimension,
    val xs: Dimension,
)
