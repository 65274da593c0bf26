/*
 * SingleResponse subtype with CashierCouponData as its generic type argument.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.CashierCouponData

class CashierCouponResponse: SingleResponse<CashierCouponData>()
