/*
 * ListResponse subtype holding CalendarShortPost elements rather than one CalendarPost.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.calendar.CalendarShortPost

class CalendarShortPostResponse: ListResponse<CalendarShortPost>()
