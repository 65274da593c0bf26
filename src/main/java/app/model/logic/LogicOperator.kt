/*
 * Enumerates logic operators, AND or UNKNOWN, serialized through its own nested serializer object.
 */
package app.model.logic

import kotlinx.serialization.Serializable
import zendesk.core.android.internal.serializer.EnumIgnoreUnknownSerializer

@Serializable(with = LogicOperator.LogicOperatorSerializer::class)
enum class LogicOperator {
    AND, UNKNOWN;

    /**
     * Built from all entries, with UNKNOWN passed as the extra enum argument.
     */
    object LogicOperatorSerializer : EnumIgnoreUnknownSerializer<LogicOperator>(
        LogicOperator.entries.toTypedArray(),
        LogicOperator.UNKNOWN,
    )
}
