/*
 * Builds the cashback feature's loaders, mappers, use cases and item presenter as a stateless set
 * of factory functions, each passing its arguments by name into a single construction call. The
 * functions depend on one another's outputs, so callers have to build from the bottom up. The
 * remote config loader feeds the availability use case, and that use case plus the server-time use
 * case feed the pre-loader, which the scoped loader then takes. The actual, future and history
 * mappers are made first and then handed to the list mapper. Nothing is cached here, so sharing an
 * instance is up to the caller.
 */
package app.cashback2

import app.coroutines.AppCoroutineScope
import Payments.PaymentsAvailabilityUseCase
import Statuses.StatusUseCase
import Statuses.StatusesAvailabilityUseCase
import app.core2.ServerTimeProvider
import cashback.item.CashbackItemPresenter

object CashbackComponentFactory {

    /**
     * Wraps the remote config in the loader that createCashbackAvailabilityUseCase expects as its
     * availability config.
     */
    fun createCashbackLoader(
        remoteConfigLoader: RemoteConfigs.RemoteConfig,
    ): CashbackModels.RemoteConfigLoader {
        return CashbackModels.RemoteConfigLoader(remoteConfigLoader)
    }

    /**
     * Returns a CashbackItemPresenter built only from the timer and money formatters, with no
     * scope or use case involved.
     */
    fun createTimerMoneyFormatter(
        timerFormatter: TimeDateFormatters.TimerFormatter,
        moneyFormatter: MoneyFormatters.MoneyFormatter,
    ): CashbackItemPresenter {
        return CashbackItemPresenter(
            timerFormatter = timerFormatter,
            moneyFormatter = moneyFormatter,
        )
    }

    /**
     * Takes an AppCoroutineScope and the pre-loader from createCashbackPreLoader.
     */
    fun createCashbackScopedLoader(
        scope: AppCoroutineScope,
        cashbackPreLoader: CashbackModels.CashbackPreLoader,
    ): CashbackModels.CashbackScopedLoader {
        return CashbackModels.CashbackScopedLoader(
            scope = scope,
            cashbackPreLoader = cashbackPreLoader,
        )
    }

    /**
     * Needs no dependencies, and its result is one of the three mappers that
     * createCashbackListMapper requires.
     */
    fun createFutureCashbackMapper(): CashbackMappers.FutureCashbackMapper {
        return CashbackMappers.FutureCashbackMapper()
    }

    /**
     * Takes the actual, future and history mappers along with the formatters, so all three mappers
     * must exist before this call.
     */
    fun createCashbackListMapper(
        timerFormatter: TimeDateFormatters.TimerFormatter,
        moneyFormatter: MoneyFormatters.MoneyFormatter,
        actualCashbackMapper: CashbackMappers.ActualCashbackMapper,
        futureCashbackMapper: CashbackMappers.FutureCashbackMapper,
        cashbackHistoryMapper: CashbackMappers.CashbackHistoryMapper,
    ): CashbackMappers.CashbackListMapper {
        return CashbackMappers.CashbackListMapper(
            timerFormatter = timerFormatter,
            moneyFormatter = moneyFormatter,
            actualCashbackMapper = actualCashbackMapper,
            futureCashbackMapper = futureCashbackMapper,
            cashbackHistoryMapper = cashbackHistoryMapper,
        )
    }

    /**
     * Uses a date formatter rather than the timer formatter, and its result goes into
     * createCashbackListMapper.
     */
    fun createCashbackHistoryMapper(
        dateFormatter: TimeDateFormatters.DateFormatter,
        moneyFormatter: MoneyFormatters.MoneyFormatter,
    ): CashbackMappers.CashbackHistoryMapper {
        return CashbackMappers.CashbackHistoryMapper(
            dateFormatter = dateFormatter,
            moneyFormatter = moneyFormatter,
        )
    }

    /**
     * Pairs the server time source with the repository, and the resulting use case is needed by
     * both createCashbackOverviewUseCase and createCashbackPreLoader.
     */
    fun createServerTimeCashbackUseCase(
        serverTimeProvider: ServerTimeProvider,
        cashbackRepository: CashbackModels.CashbackRepository,
    ): CashbackModels.CashbackUseCase {
        return CashbackModels.CashbackUseCase(
            serverTimeProvider = serverTimeProvider,
            cashbackRepository = cashbackRepository,
        )
    }

    /**
     * Built with no arguments, like the future mapper, for use by createCashbackListMapper.
     */
    fun createActualCashbackMapper(): CashbackMappers.ActualCashbackMapper {
        return CashbackMappers.ActualCashbackMapper()
    }

    /**
     * Needs the unseen, availability and server-time cashback use cases, so it comes after
     * createCashbackAvailabilityUseCase and createServerTimeCashbackUseCase.
     */
    fun createCashbackOverviewUseCase(
        unseenCashbackUseCase: CashbackModels.CashbackUnseenUseCase,
        cashbackAvailabilityUseCase: CashbackModels.CashbackAvailabilityUseCase,
        cashbackUseCase: CashbackModels.CashbackUseCase,
    ): CashbackModels.CashbackOverviewUseCase {
        return CashbackModels.CashbackOverviewUseCase(
            unseenCashbackUseCase = unseenCashbackUseCase,
            cashbackAvailabilityUseCase = cashbackAvailabilityUseCase,
            cashbackUseCase = cashbackUseCase,
        )
    }

    fun createApiCashbackLoader(
        apiServiceProvider: ApiServices.ApiServiceProvider,
    ): CashbackModels.CashbackApiLoader {
        return CashbackModels.CashbackApiLoader(apiServiceProvider)
    }

    /**
     * Combines the loader from createCashbackLoader with the payments and statuses availability
     * checks and the status use case.
     */
    fun createCashbackAvailabilityUseCase(
        cashbackAvailabilityConfig: CashbackModels.RemoteConfigLoader,
        paymentsAvailabilityUseCase: PaymentsAvailabilityUseCase,
        statusesAvailabilityUseCase: StatusesAvailabilityUseCase,
        statusUseCase: StatusUseCase,
    ): CashbackModels.CashbackAvailabilityUseCase {
        return CashbackModels.CashbackAvailabilityUseCase(
            cashbackAvailabilityConfig = cashbackAvailabilityConfig,
            paymentsAvailabilityUseCase = paymentsAvailabilityUseCase,
            statusesAvailabilityUseCase = statusesAvailabilityUseCase,
            statusUseCase = statusUseCase,
        )
    }

    /**
     * Its output is the pre-loader that createCashbackScopedLoader takes.
     */
    fun createCashbackPreLoader(
        cashbackUseCase: CashbackModels.CashbackUseCase,
        cashbackAvailabilityUseCase: CashbackModels.CashbackAvailabilityUseCase,
    ): CashbackModels.CashbackPreLoader {
        return CashbackModels.CashbackPreLoader(
            cashbackUseCase = cashbackUseCase,
            cashbackAvailabilityUseCase = cashbackAvailabilityUseCase,
        )
    }
}
