/*
 * Second sealed marker type; CalendarEvent implements it too, so one event serves both roles.
 */
package com.mimenex.trading.data.types.calendar

sealed interface CalendarEntityDetails
