/*
 * Holds one clickstream metric record, mapped to JSON field names through Gson annotations and
 * passed between Android components as a Parcelable. writeToParcel and the CREATOR's
 * createFromParcel must handle the fields in the same fixed order. The nullable meta map is
 * preceded by a presence flag and, when present, by its size and then its key/value string pairs.
 * As an Expirable, its expiresAt comes from the metric label and the client timestamp: labels in
 * PERIODIC_METRICS get no expiry, and every other label gets a ten-minute window.
 */
package com.mimenex.trading.data.types.clickstream

import Expiration.Expirable
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.mimenex.trading.modules.clickstream.metric.MetricLabel
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

data class ClickStreamMetric(

    @SerializedName("detailed_device_type")
    val detailedDeviceType: String,

    @SerializedName("app_version")
    val appVersion: String,

    @SerializedName("app_id")
    val appId: String,

    @SerializedName("geo")
    val geo: String,

    @SerializedName("reg_status")
    val regStatus: String,

    @SerializedName("metric_label")
    val metricLabel: String,

    @SerializedName("metric_value")
    val metricValue: String,

    @SerializedName("message")
    val message: String?,

    @SerializedName("device_model")
    val deviceModel: String,

    @SerializedName("os_version")
    val osVersion: String,

    @SerializedName("meta")
    val meta: Map<String, String>?,

    @SerializedName("client_timestamp")
    val clientTimestamp: Date,

    @SerializedName("uuid")
    val uuid: String
) : Expirable, Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClickStreamMetric> {

            // Reads the fields in exactly the order writeToParcel wrote them, since any mismatch
            // shifts every later read. The !! calls throw if a non-null string field comes back
            // null.
            override fun createFromParcel(parcel: Parcel): ClickStreamMetric {
                val detailedDeviceType = parcel.readString()!!
                val appVersion = parcel.readString()!!
                val appId = parcel.readString()!!
                val geo = parcel.readString()!!
                val regStatus = parcel.readString()!!
                val metricLabel = parcel.readString()!!
                val metricValue = parcel.readString()!!
                // message is the only string read without !!, matching its nullable type.
                val message = parcel.readString()
                val deviceModel = parcel.readString()!!
                val osVersion = parcel.readString()!!
                // 0 marks a missing meta map
                val metaInitialized = parcel.readInt()
                val meta: Map<String, String>? = if (metaInitialized == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // A LinkedHashMap presized to the written count keeps the entries in the order
                    // they were written.
                    val readMeta = LinkedHashMap<String, String>(size)
                    (0 until size).forEach {
                        readMeta[parcel.readString()!!] = parcel.readString()!!
                    }
                    readMeta
                }
                // The timestamp was written with writeSerializable, so it comes back as a
                // Serializable that has to be cast to Date.
                val clientTimestamp = parcel.readSerializable() as Date
                val uuid = parcel.readString()!!
                return ClickStreamMetric(
                    detailedDeviceType,
                    appVersion,
                    appId,
                    geo,
                    regStatus,
                    metricLabel,
                    metricValue,
                    message,
                    deviceModel,
                    osVersion,
                    meta,
                    clientTimestamp,
                    uuid
                )
            }

            override fun newArray(size: Int): Array<ClickStreamMetric?> {
                return arrayOfNulls(size)
            }
        }

        val METRICS_EXPIRATION_TIME_MS: Long = TimeUnit.MINUTES.toMillis(10)
        /**
         * Labels are matched by their string value against metricLabel.
         */
        val PERIODIC_METRICS = setOf(
            MetricLabel.ACTIVE_SESSION.value,
        )
    }

    // Periodic metrics never expire; others expire a fixed time after their client timestamp
    override val expiresAt: Long get() {
        // Example: a non-periodic metric stamped at 1,000,000 ms expires at 1,000,000 + 600,000 =
        // 1,600,000 ms.
        return if (PERIODIC_METRICS.contains(metricLabel)) {
            Long.MAX_VALUE
        } else {
            clientTimestamp.time + METRICS_EXPIRATION_TIME_MS
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(detailedDeviceType)
        dest.writeString(appVersion)
        dest.writeString(appId)
        dest.writeString(geo)
        dest.writeString(regStatus)
        dest.writeString(metricLabel)
        dest.writeString(metricValue)
        dest.writeString(message)
        dest.writeString(deviceModel)
        dest.writeString(osVersion)
        // Writes the flag that createFromParcel checks: 0 for null, or 1 followed by the size and
        // the key/value pairs.
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = meta.size
            dest.writeInt(size)
            meta.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        dest.writeSerializable(clientTimestamp)
        dest.writeString(uuid)
    }
}
