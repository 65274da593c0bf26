/*
 * SingleResponse subtype binding its generic parameter to AuthData.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.AuthData

class AuthResponse : SingleResponse<AuthData>()
