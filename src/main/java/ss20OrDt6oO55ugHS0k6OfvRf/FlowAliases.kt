package ss20OrDt6oO55ugHS0k6OfvRf

// Scrambled names that callers use for kotlinx.coroutines.flow types and operators; each stands for
// the library member it forwards to.

import kotlinx.coroutines.flow.Flow

typealias VZA7N37yHAlosolj2ie<T> = Flow<T>
