/*
 * SingleResponse subtype for one CalendarPost, while CalendarShortPostResponse is a list.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.calendar.CalendarPost

class CalendarPostResponse: SingleResponse<CalendarPost>()
