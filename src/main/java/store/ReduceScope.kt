package store

/** What a reducer sees: the current state (Orbit's reduce context). */
typealias ReduceScope<S> = org.orbitmvi.orbit.syntax.IntentContext<S>
