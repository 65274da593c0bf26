/*
 * Uploads saved ANR reports and starts the watchdog that records new ones. initialize runs once
 * per process: it may send pending report files, then starts AnrWatchdog. sendAnrReports loads the
 * files, keeps the valid ones, sorts them and uploads at most five. The upload callback clears
 * exactly those five, and only when the server answers with success true. Every method returns
 * early once ErrorReporter has reported this class, and sends any Throwable to ErrorReporter
 * instead of throwing.
 */
package app.anr

import app.crash.ErrorReporter
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

import com.facebook.GraphResponse

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException

object AnrReportManager {
    /**
     * The flag is set before any work, so a throw during the first call still blocks later
     * attempts.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (ErrorReporter.isReported(AnrReportManager::class.java)) {
            return
        }
        try {
            if (initialized.getAndSet(true)) {
                return
            }
            // Pending reports are sent only when automatic event logging is on, but the watchdog
            // starts either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendAnrReports()
            }
            AnrWatchdog.start()
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrReportManager::class.java)
        }
    }

    @JvmStatic
    fun sendAnrReports() {
        if (ErrorReporter.isReported(AnrReportManager::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val parsedReports =
                InstrumentUtility
                    .listAnrReportFiles()
                    .map { file: File -> InstrumentData.Builder.load(file) }
            // With eight valid files, the first five after sorting are uploaded and the other
            // three wait for a later call.
            val sortedReports =
                parsedReports
                    .filter { it.isValid }
                    .sortedWith { report1: InstrumentData, report2: InstrumentData ->
                        compareReports(report1, report2)
                    }
            val reportsJson = JSONArray()
            var i = 0
            while (i < min(sortedReports.size, 5)) {
                reportsJson.put(sortedReports[i])
                i++
            }

            InstrumentUtility.sendReports("anr_reports",
                reportsJson,
                object : GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        handleUploadResponse(sortedReports, response)
                    }
                })
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrReportManager::class.java)
        }
    }

    private fun compareReports(
        r1: InstrumentData,
        r2: InstrumentData,
    ): Int {
        if (ErrorReporter.isReported(AnrReportManager::class.java)) {
            return 0
        }
        try {
            // A failing comparison yields 0, which treats the pair as equal instead of aborting
            // the sort.
            return r1.compareTo(r2)
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrReportManager::class.java)
            return 0
        }
    }

    private fun handleUploadResponse(
        validReports: List<InstrumentData>,
        response: GraphResponse,
    ) {
        if (ErrorReporter.isReported(AnrReportManager::class.java)) {
            return
        }
        try {
            // When the response carries an error, nothing is cleared and the files remain.
            if (response.error != null) {
                return
            }
            // getBoolean throws JSONException when success is missing or not a boolean. The catch
            // below swallows it, so the files stay in place.
            val json = response.jsonObject ?: return
            // Uploaded reports are cleared only after a successful response
            if (json.getBoolean("success")) {
                // take(5) matches the five reports that were sent, so only uploaded reports are
                // cleared.
                for (report in validReports.take(5)) {
                    report.clear()
                }
            }
        } catch (ignored: JSONException) {
        } catch (th: Throwable) {
            ErrorReporter.report(th, AnrReportManager::class.java)
        }
    }
}
