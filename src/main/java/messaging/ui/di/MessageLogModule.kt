/*
 * Builds the message log's helpers: a string provider backed by the activity, a timestamp
 * formatter, and a cell mapper that combines the two.
 */
package messaging.ui.di

import android.content.Context
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import app.conversation.repository.MessageCellMapper
import app.conversation.repository.ResourceStringProvider
import app.conversation.repository.TimestampFormatter
import zendesk.core.ui.android.internal.local.LocaleProvider

internal class MessageLogModule {

    fun createMessageLogLabelProvider(
        activity: AppCompatActivity
    ): ResourceStringProvider = ResourceStringProvider(activity)

    fun createMessageLogDelegate(
        messageLogLabelProvider: ResourceStringProvider,
        messageLogTimestampFormatter: TimestampFormatter,
    ): MessageCellMapper = MessageCellMapper(messageLogLabelProvider, messageLogTimestampFormatter)

    /**
     * The device's 24-hour clock setting is read from the context once, when this is called, and
     * handed to the formatter as a fixed flag.
     */
    fun createTimestampFormatter(
        context: Context,
        localeProvider: LocaleProvider,
    ): TimestampFormatter = TimestampFormatter(localeProvider, DateFormat.is24HourFormat(context))
}
