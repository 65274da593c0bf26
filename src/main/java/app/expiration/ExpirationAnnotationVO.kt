/*
 * Carries whether the purchase and expiration markers show, where they sit in milliseconds, and
 * how long remains until each.
 */
package app.expiration

data class ExpirationAnnotationVO(
    val isPurchaseVisible: Boolean,
    val isExpirationVisible: Boolean,
    val purchaseTimeMs: Long,
    val expirationTimeMs: Long,
    val timeToPurchaseMs: Long,
    val timeToExpirationMs: Long
)
