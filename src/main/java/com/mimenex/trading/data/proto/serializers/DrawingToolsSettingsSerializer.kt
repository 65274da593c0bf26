/*
 * Lets an androidx DataStore keep DrawingToolsSettings as protobuf bytes. writeTo and readFrom
 * hand off to the generated message, and its empty default instance stands in when nothing is
 * stored.
 */
package com.mimenex.trading.data.proto.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings
import java.io.InputStream
import java.io.OutputStream

object DrawingToolsSettingsSerializer : Serializer<DrawingToolsSettings> {
    override val defaultValue: DrawingToolsSettings = DrawingToolsSettings.getDefaultInstance()

    override suspend fun writeTo(t: DrawingToolsSettings, output: OutputStream) = t.writeTo(output)

    override suspend fun readFrom(input: InputStream): DrawingToolsSettings = try {
        DrawingToolsSettings.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        // DataStore expects a CorruptionException for unreadable data, not a raw protobuf error.
        throw CorruptionException("Cannot read proto.", exception)
    }
}
