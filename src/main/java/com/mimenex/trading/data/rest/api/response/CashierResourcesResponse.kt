/*
 * SingleResponse subtype wrapping the CashierResources holder from this package.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse

class CashierResourcesResponse: SingleResponse<CashierResources>()
