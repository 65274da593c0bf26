package rateapp.di

import app.review.AppReviewUseCase
import app.install.InstallConversionUseCase
import app.payments2.PaymentAvailability
import app.di.wallet.RateAppPolicy
import app.di.wallet.RateAppPreferences
import app.di.wallet.RateAppWidgetPrefs
import rateapp.widget.RateAppWidgetStateMapper
import app.reviewmode.ReviewerModeAvailabilityUseCase
import status.StatusUseCase
import app.core2.SystemTimeProvider
import traffictype.TrafficTypeConfig

/**
 * Фабрика для создания зависимостей фичи rateapp
 */
object RateAppFactory {

    /**
     * Создаёт репозиторий виджета rate app
     * 
     * @param rateAppPrefs Репозиторий состояния rate app
     * @return Экземпляр RateAppWidgetPrefs
     */
    internal fun createRateAppWidgetRepository(
        rateAppPrefs: RateAppPreferences
    ): RateAppWidgetPrefs {
        // The repository wraps the prefs it is given. Pass the same prefs instance everywhere so
        // all readers see one state.
        return RateAppWidgetPrefs(
            rateAppPrefs = rateAppPrefs
        )
    }

    /**
     * Создаёт Policy для принятия решений о показе виджета
     * 
     * @param systemTimeProvider Провайдер времени
     * @param appReviewUseCase UseCase для работы с отзывами
     * @param statusUseCase UseCase для получения статуса
     * @param paymentsAvailabilityUseCase UseCase для проверки доступности платежей
     * @param reviewerModeAvailabilityUseCase UseCase для проверки режима ревьюера
     * @param installConversionUseCase UseCase для отслеживания установок
     * @param trafficTypeConfig Конфигурация типа трафика
     * @param rateAppWidgetRepository Репозиторий состояния виджета
     * @return Экземпляр RateAppPolicy
     */
    internal fun createRateAppPolicy(
        systemTimeProvider: SystemTimeProvider,
        appReviewUseCase: AppReviewUseCase,
        statusUseCase: StatusUseCase,
        paymentsAvailabilityUseCase: PaymentAvailability,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
        installConversionUseCase: InstallConversionUseCase,
        trafficTypeConfig: TrafficTypeConfig,
        rateAppWidgetRepository: RateAppWidgetPrefs
    ): RateAppPolicy {
        // Build the widget repository first, since the policy needs it. All arguments are named,
        // so their order here does not matter.
        return RateAppPolicy(
            systemTimeProvider = systemTimeProvider,
            appReviewUseCase = appReviewUseCase,
            statusUseCase = statusUseCase,
            paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
            reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase,
            installConversionUseCase = installConversionUseCase,
            trafficTypeConfig = trafficTypeConfig,
            rateAppWidgetRepository = rateAppWidgetRepository
        )
    }

    /**
     * Создаёт Presenter для виджета оценки приложения
     * 
     * @return Экземпляр RateAppWidgetStateMapper
     */
    fun createRateAppPresenter(): RateAppWidgetStateMapper {
        // Takes no dependencies, and each call returns a fresh mapper.
        return RateAppWidgetStateMapper()
    }
}
