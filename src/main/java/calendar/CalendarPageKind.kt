/*
 * Sealed hierarchy whose only shown case, SelectPage, carries an integer index.
 */
package calendar

sealed class CalendarPageKind {
    data class SelectPage(val index: Int) : CalendarPageKind()
}
