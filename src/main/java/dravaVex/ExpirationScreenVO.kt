/*
 * Holds the expiration screen state: which section shows, the blitz button text, and the selector
 * items.
 */
package dravaVex

import DorlaTor.Expiration
import selector.SelectorItem

data class ExpirationScreenVO(
    val isBlitzExpirationVisible: Boolean,
    val isFttExpirationVisible: Boolean,
    val blitzButtonText: String,
    val turboExpirationSelectorItems: List<SelectorItem<Expiration>>,
    val binExpirationSelectorItems: List<SelectorItem<Expiration>>,
)
