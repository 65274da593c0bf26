package app.compose.fraction

// The lazy list classes under the names the list helpers import.

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
