/*
 * Names candle directions as OhlcPrice assigns them: Bear when close is below open, Bull when
 * above, Tie when equal.
 */
package com.mimenex.trading.data.types

enum class OhlcType {

    Bear,
    Bull,
    Tie
}
