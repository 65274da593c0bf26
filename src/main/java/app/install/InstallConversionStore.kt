package app.install

import app.stream.DataStream
import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.helpers.campaign.InstallConversionRepository

internal class InstallConversionStore(
    private val repository: InstallConversionRepository
) {

    val conversionFlow: DataStream<InstallConversionData> = repository.installConversionFlow

    /**
     * Read from the repository on every access. It is never cached here.
     */
    val conversionData: InstallConversionData
        get() = repository.getInstallConversionData()

    /**
     * Raw SDK conversion map, passed to the repository unchanged.
     */
    fun saveConversionData(installConversionData: Map<String, Any>) {
        repository.updateInstallConversionData(installConversionData)
    }
}
