package app.payment

import java.io.Serializable

/**
 * Способ оплаты.
 */
data class PaymentMethodVO(
  val id: Long,
  val label: String,
  val title: String,
  val paymentSystem: String,
  val iconUrl: String?,
  val category: String,
  val payback: Double
) : Serializable
