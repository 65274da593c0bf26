/*
 * Sorts a nullable list of statuses by natural order, passing null through.
 */
package app.status

import com.mimenex.trading.data.types.status.Status

fun List<Status>?.sortStatuses() = this?.sorted()
