/*
 * Wraps InstallConversionRepository, exposing its conversion data as a StateFlow and as a current
 * snapshot, and sending raw conversion maps back to it to be saved.
 */
package app.install

import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.helpers.campaign.InstallConversionRepository
import kotlinx.coroutines.flow.StateFlow

class InstallConversionStore(
    private val repository: InstallConversionRepository
) {

    /**
     * The flow is fetched once, when the store is built, but conversionData reads the repository
     * on every access. The JvmName annotations stop both getters from clashing on the JVM with the
     * explicit getConversionFlow and getConversionData.
     */
    @get:JvmName("conversionFlowValue")
    val conversionFlow: StateFlow<InstallConversionData> = repository.getInstallConversionFlow()

    @get:JvmName("conversionDataValue")
    val conversionData: InstallConversionData
        get() = repository.installConversionData

    fun getConversionFlow(): StateFlow<InstallConversionData> = conversionFlow

    fun getConversionData(): InstallConversionData = conversionData

    fun saveConversionData(installConversionData: Map<String, Any>) {
        repository.updateInstallConversionData(installConversionData)
    }
}

/** The name most callers give the install conversion store. */
typealias InstallConversionUseCase = InstallConversionStore
