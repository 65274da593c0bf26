/*
 * Hook for watching Compose snapshots; every method has an empty default, so implementers override
 * only the events they need, and createObservers gives no callbacks unless overridden.
 */
package app.snapshot.observer

import androidx.compose.runtime.snapshots.Snapshot

interface SnapshotObserver {
    fun onApply(snapshot: Snapshot, parent: Snapshot?, observers: SnapshotObservers?) {}

    fun onDispose(snapshot: Snapshot) {}

    fun createObservers(parent: Snapshot?, readonly: Boolean): SnapshotObservers? = null

    fun onChanged(snapshot: Snapshot, changed: Set<Any>) {}
}
