/*
 * Declares a single flag for whether an implementing object is valid.
 */
package app.chart.api

interface Validatable {

    val isValid: Boolean
}
