package app.payment

import android.graphics.drawable.Drawable

/**
 * Группа способов оплаты.
 */
data class PaymentGroupVO(
  val groupName: String,
  val icon: Drawable,
  val name: String,
  val methods: List<PaymentMethodVO>
)
