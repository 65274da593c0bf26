/*
 * String constants naming four deal kinds, inlined at each use site.
 */
package com.mimenex.trading.data.types

object DealType {
    const val REAL = "real"
    const val DEMO = "demo"
    const val TOURNAMENT = "tournament"
    const val FREE = "free"
}
