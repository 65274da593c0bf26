/*
 * ListResponse subtype whose elements are CalendarEvent items from the calendar types.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.calendar.CalendarEvent

class CalendarEventResponse: ListResponse<CalendarEvent>()
