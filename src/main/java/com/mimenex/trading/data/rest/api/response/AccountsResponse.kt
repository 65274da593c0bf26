/*
 * ListResponse subtype fixed to Account, so its element type is concrete.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.Account

class AccountsResponse: ListResponse<Account>()
