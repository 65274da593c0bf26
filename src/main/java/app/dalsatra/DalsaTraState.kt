package app.dalsatra

import com.mimenex.trading.data.types.DalsaTra

/**
 * Input for DalsaTraMapper, which turns it into DalsaTraUiState.
 */
data class DalsaTraState(
    val dalsaTra: DalsaTra,
)
