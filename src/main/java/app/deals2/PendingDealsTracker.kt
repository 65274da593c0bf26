/*
 * Maps pending numeric refs to deal UUIDs and tells one DealInitializeListener when a ref is added
 * or when removing a deal leaves the map empty. start subscribes to asset and account-type
 * changes, either of which clears the map without notifying. stop unsubscribes and drops the
 * listener.
 */
package app.deals2

import app.auth.popup.AssetSelector
import app.trading.assets.Asset
import app.trading.assets.AssetChangeListener
import RenbeTo.AccountManager
import RenbeTo.AccountManager.AccountTypeListener
import com.mimenex.trading.data.types.deal.Deal

class PendingDealsTracker(
    private val tabManager: AssetSelector, private val accountTypeManager: AccountManager
) {
  /**
   * Each value is the UUID that removeDeal matches on; addPendingRef stores an empty value until
   * putPendingRef sets it.
   */
  private val pendingRefs = mutableMapOf<Long, String>()
  private var listener: DealInitializeListener? = null

  private val accountTypeCallback = AccountTypeListener { previous, current -> onTabChanged(previous, current) }
  private val tabCallback = AssetChangeListener { previous, current -> onAccountTypeChanged(previous, current) }

  private fun onAccountTypeChanged(
      previous: Asset?, current: Asset
  ) {
    clearPendingRefs()
  }

  private fun onTabChanged(
      previous: String?,
      current: String
  ) {
    clearPendingRefs()
  }

  fun clearPendingRefs() {
    pendingRefs.clear()
  }

  fun isEmpty() = pendingRefs.isEmpty()

  fun putPendingRef(ref: Long, uuid: String) {
    pendingRefs[ref] = uuid
  }

  fun removeDeal(deal: Deal) {
    pendingRefs.entries.find { it.value == deal.uuid }?.let {
      pendingRefs.remove(it.key)
    }
    // Checked even when no entry matched, so onPendingEmpty fires whenever the map is empty
    // afterwards.
    if (isEmpty()) {
      listener?.onPendingEmpty()
    }
  }

  fun start(dealInitializeListener: DealInitializeListener) {
    tabManager.addAssetUpdatedListener(tabCallback)
    accountTypeManager.addAccountTypeListener(accountTypeCallback)
    listener = dealInitializeListener

  }

  /**
   * Unlike putPendingRef, this notifies the listener.
   */
  fun addPendingRef(ref: Long) {
    pendingRefs[ref] = ""
    listener?.onDealAdded()
  }

  fun stop() {
    listener=null
    accountTypeManager.removeAccountTypeListener(accountTypeCallback)
    tabManager.removeAssetUpdatedListener(tabCallback)
  }

  fun removePendingRef(ref: Long) {
    pendingRefs.remove(ref)
  }
}
