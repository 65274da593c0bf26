/*
 * Sealed marker type whose implementers must share this module and package, CalendarEvent among
 * them.
 */
package com.mimenex.trading.data.types.calendar

sealed interface CalendarEntity
