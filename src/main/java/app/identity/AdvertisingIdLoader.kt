/*
 * Fetches the device advertising info once through Play Services on the IO dispatcher, logging the
 * request's start and outcome in the request log store. The result is published through a state
 * flow that observers can collect, while callers read the current value directly. Failures are
 * reported and leave the value null, so a later call tries again.
 */
package app.identity

import android.content.Context
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import reporting.ErrorReporter
import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import java.io.IOException

class AdvertisingIdLoader(
    private val context: Context,
    private val appLoadingLogger: RequestLogStore,
) {
    companion object {}

    private val advertisingInfoChannel = MutableStateFlow<Info?>(null)
    val advertisingInfoFlow: StateFlow<Info?> = advertisingInfoChannel

    // Value is kept in advertisingInfoChannel
    var advertisingInfo: Info? by advertisingInfoChannel.asDelegate()
        private set

    suspend fun loadAdvertisingId() {
        // The fetch is skipped once a value is stored; a null value, including after a failed
        // attempt, allows a retry.
        if (advertisingInfo == null) {
            withContext(Dispatchers.IO) {
                var info: Info? = null
                // Only these three failure types are caught and reported, each wrapped in the
                // identity-specific exception; info stays null for all of them.
                try {
                    appLoadingLogger.markLoading("load advertising id")
                    info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                } catch (e: IOException) {
                    ErrorReporter.report(AdvertisingIdException(e))
                } catch (e: GooglePlayServicesNotAvailableException) {
                    ErrorReporter.report(AdvertisingIdException(e))
                } catch (e: GooglePlayServicesRepairableException) {
                    ErrorReporter.report(AdvertisingIdException(e))
                }
                advertisingInfo = info
                appLoadingLogger.updateStatus(
                    "load advertising id",
                    if (advertisingInfo != null) RequestStatus.SUCCESS else RequestStatus.FAILED,
                )
            }
        }
    }
}
