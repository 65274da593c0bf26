/*
 * Fixes SingleResponse to EmptyData for replies whose data object has no fields.
 */
package com.mimenex.trading.data

class EmptyResponse : SingleResponse<EmptyData>()
