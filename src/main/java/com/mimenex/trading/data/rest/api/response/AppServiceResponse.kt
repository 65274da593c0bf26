/*
 * ListResponse specialised to AppServiceData items, giving callers a non-generic class.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.AppServiceData

class AppServiceResponse: ListResponse<AppServiceData>()
