/*
 * Callbacks fired when a pending deal is added or none remain.
 */
package app.deals2

interface DealInitializeListener {
  fun onDealAdded()

  fun onPendingEmpty()
}
