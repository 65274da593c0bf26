/*
 * ListResponse subtype whose elements are typed as the open Coupon base.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse

class CouponsResponse : ListResponse<Coupon>()
