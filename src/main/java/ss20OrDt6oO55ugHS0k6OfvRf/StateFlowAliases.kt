package ss20OrDt6oO55ugHS0k6OfvRf

// Scrambled names that callers use for kotlinx.coroutines.flow state-flow members; each forwards to
// the library member it stands for.

import kotlinx.coroutines.flow.SharingStarted

/**
 * `SharingStarted`, with its companion's `Lazily` called as `LZ9sApfeNnzmU5pOavv5.elh3m8mA6niUvVajNW9LW.evWq7ToOEBINw()`
 * (a getter: the call passes nothing). Its one caller, the drawings' DataStore, is collected once for good: a collection
 * (re)started during a write would miss that write.
 */
object LZ9sApfeNnzmU5pOavv5 {
    object elh3m8mA6niUvVajNW9LW {
        fun evWq7ToOEBINw(): SharingStarted = SharingStarted.Lazily
    }
}
