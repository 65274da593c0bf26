/*
 * Fans snapshot events out to a list of SnapshotObserver instances. mergeObservers asks each
 * observer for its own read and write callbacks, chains them with the caller's into one
 * SnapshotObservers, and also returns which observer supplied which. notifyApplied later hands
 * each observer back its own entry from that map. notifyDisposed and notifyChanged use the
 * module-level list instead and do nothing when it is null.
 */
package app.snapshot.observer

import androidx.compose.runtime.snapshots.Snapshot
import changeset.ChangeSet
import collectionext.fastToSet
import collections.ObserverList
import snapshotstate.SnapshotChange

/**
 * Its private setter keeps writes to this file; the dispose and change notifications read it.
 */
internal var observers: ObserverList<SnapshotObserver>? = null
    private set

/** Combines the observers created by each SnapshotObserver with the given ones. */
internal fun ObserverList<SnapshotObserver>.mergeObservers(
    parent: Snapshot?,
    readonly: Boolean,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
): Pair<SnapshotObservers, Map<SnapshotObserver, SnapshotObservers>?> {
    val size = this.size
    var readObservers: ((Any) -> Unit)? = readObserver
    var writeObservers: ((Any) -> Unit)? = writeObserver
    var appliedMap: MutableMap<SnapshotObserver, SnapshotObservers>? = null

    for (index in 0 until size) {
        val observer = this[index]
        val newObservers = observer.createObservers(parent, readonly)
        if (newObservers != null) {
            // Each new callback is placed first, so with observers A then B and a caller callback
            // C, a read runs B, then A, then C.
            readObservers = combineObservers(newObservers.readObserver, readObservers)
            writeObservers = combineObservers(newObservers.writeObserver, writeObservers)

            // The map is created only once some observer returns callbacks, so it stays null when
            // none do.
            if (appliedMap == null) appliedMap = mutableMapOf()
            appliedMap[observer] = newObservers
        }
    }
    return Pair(SnapshotObservers(readObservers, writeObservers), appliedMap)
}

/** Calls onApply on all observers. */
internal fun ObserverList<SnapshotObserver>.notifyApplied(
    parent: Snapshot?,
    result: Snapshot,
    observerMap: Map<SnapshotObserver, SnapshotObservers>?
) {
    (0 until size).forEach { index ->
        val observer = this[index]
        // Observers that supplied no callbacks, or a null map, yield null here.
        observer.onApply(result, parent, observerMap?.get(observer))
    }
}

/** Calls onDispose on all registered observers. */
internal fun notifyDisposed(snapshot: Snapshot) {
    // Copies the list to a local so the null check holds for the loop.
    val observers = observers ?: return
    (0 until observers.size).forEach { index -> observers[index].onDispose(snapshot) }
}

/** Calls onChanged on all registered observers, with an empty set when there are no changes. */
internal fun notifyChanged(
    snapshot: Snapshot,
    changes: ChangeSet<SnapshotChange>?
) {
    val observers = observers
    if (observers == null || observers.isEmpty()) return
    // Null changes become an empty set, so each observer is still called.
    val changeSet = changes?.fastToSet() ?: emptySet()

    (0 until observers.size).forEach { index -> observers[index].onChanged(snapshot, changeSet) }
}

/**
 * Returns the other callback when one is null, null when both are, and wraps both only when each
 * exists.
 */
private fun combineObservers(a: ((Any) -> Unit)?, b: ((Any) -> Unit)?): ((Any) -> Unit)? =
    when {
        a == null -> b
        b == null -> a
        else -> {
            { state: Any ->
                a(state)
                b(state)
            }
        }
    }
