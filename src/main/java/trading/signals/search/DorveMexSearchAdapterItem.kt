/*
 * Wraps an asset header as a search list item; by default every instance shares one fixed id.
 */
package trading.signals.search

import app.assets.header.AssetHeader
import app.recyclerview.delegate.DelegateItem

data class DorveMexSearchAdapterItem(
  override val id: String = "DorveMexSearchAdapterItem",
  val assetHeaderVO: AssetHeader
) : DelegateItem {

  companion object
}
