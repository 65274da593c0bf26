package app.datetime

/**
 * Provides the number of days, hours, minutes and seconds within a duration.
 */
class DateParts {
    /**
     * The number of seconds within the duration excluding days, hours and minutes.
     */
    var seconds: Long = 0

    /**
     * The number of minutes within the duration excluding days and hours.
     */
    var minutes: Long = 0

    /**
     * The number of hours within the duration excluding days.
     */
    var hours: Long = 0

    /**
     * The number of days within the duration.
     */
    var days: Long = 0
}
