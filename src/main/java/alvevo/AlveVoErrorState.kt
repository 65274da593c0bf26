/*
 * A DealsState that carries a list of Error values in place of a deal.
 */
package alvevo

import com.mimenex.trading.data.types.Error

data class AlveVoErrorState(val errors: List<Error>) : DealsState
