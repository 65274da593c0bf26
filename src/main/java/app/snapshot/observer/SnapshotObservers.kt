/*
 * Pair of optional read and write callbacks, each taking the accessed state object; either may be
 * null.
 */
package app.snapshot.observer

class SnapshotObservers(val readObserver: ((Any) -> Unit)? = null, val writeObserver: ((Any) -> Unit)? = null)
