/*
 * SingleResponse subtype holding one AssetsResponseData object from the asset package.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.asset.AssetsResponseData

class AssetsResponse: SingleResponse<AssetsResponseData>()
