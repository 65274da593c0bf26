package app.identity

import android.content.Context
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient.Info
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import errorreporting.ErrorReporter
import flowext.valueDelegate
import flowext.valueFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ss20OrDt6oO55ugHS0k6OfvRf.VZA7N37yHAlosolj2ie
import java.io.IOException

class AdvertisingIdLoader(
    private val context: Context,
    private val appLoadingLogger: RequestLogStore,
) {
    companion object

    private val advertisingInfoChannel = valueFlow<Info?>()
    val advertisingInfoFlow: VZA7N37yHAlosolj2ie<Info?> = advertisingInfoChannel

    // Value is kept in advertisingInfoChannel
    var advertisingInfo: Info? by valueDelegate(advertisingInfoChannel, null, null)
        private set

    suspend fun loadAdvertisingId() {
        // Loads only while no value is held. A failed attempt stores null, so the next call tries
        // again.
        if (advertisingInfo == null) {
            // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                var info: Info? = null
                // Only these three exceptions are reported and swallowed. Any other exception
                // skips the assignment and the status update below.
                try {
                    appLoadingLogger.markLoading("load advertising id")
                    info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                } catch (e: IOException) {
                    ErrorReporter.logger.reportError(AdvertisingIdException(e))
                } catch (e: GooglePlayServicesNotAvailableException) {
                    ErrorReporter.logger.reportError(AdvertisingIdException(e))
                } catch (e: GooglePlayServicesRepairableException) {
                    ErrorReporter.logger.reportError(AdvertisingIdException(e))
                }
                // Null on failure, which lets a later call retry.
                advertisingInfo = info
                appLoadingLogger.updateStatus(
                    "load advertising id",
                    if (advertisingInfo != null) RequestStatus.SUCCESS else RequestStatus.FAILED,
                )
            }
        }
    }
}
