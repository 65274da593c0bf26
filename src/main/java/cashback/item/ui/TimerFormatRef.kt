/*
 * Adapts CountdownFormatter.getTimerFormattedTime into a function from a Long to text.
 */
package cashback.item.ui

import app.datetime.CountdownFormatter

internal class TimerFormatRef(private val receiver: CountdownFormatter) : Function1<Long, String?> {

	override fun invoke(value: Long): String = receiver.getTimerFormattedTime(value)
}
