package app.playservices

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesChecker(
    private val context: Context
) {

    // Сервисы Google Play доступны и готовы к работе
    fun isAvailable(): Boolean {
        return getPlayServicesStatus() == ConnectionResult.SUCCESS
    }

    // Показать системный диалог, если ошибку может исправить пользователь
    fun showErrorDialog(activity: Activity) {
        if (!isAvailable()) {
            val api = GoogleApiAvailability.getInstance()
            val code = getPlayServicesStatus()
            if (api.isUserResolvableError(code)) {
                api.getErrorDialog(activity, code, 0)
                    ?.apply { setCancelable(false) }
                    ?.show()
            }
        }
    }

    // Текущий код статуса сервисов Google Play
    private fun getPlayServicesStatus(): Int {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
    }

    // Коды, которые означают что сервис в "кривом" состоянии
    fun isServiceErrorFatal(): Boolean =
        getPlayServicesStatus() in INVALID_SERVICE_CODES

    // Сервисы доступны либо отсутствуют или повреждены
    fun needsInstallOrUpdate(): Boolean =
        isAvailable() || isServiceErrorFatal()

    companion object {
        // SERVICE_MISSING (код 1), SERVICE_INVALID (код 9)
        private val INVALID_SERVICE_CODES = setOf(
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_INVALID
        )
    }
}
