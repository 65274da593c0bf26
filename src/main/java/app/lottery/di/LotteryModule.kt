/*
 * Each function builds one lottery object from its arguments and returns a new instance on every
 * call, with nothing cached. Outputs feed other functions, so callers must build in dependency
 * order: provideLotteryUseCase before provideLotteryAvailabilityUseCase before
 * provideLotteryPreLoader, and six mappers before provideLotteryMainMapper. Function names often
 * differ from the returned type, so match functions to arguments by type.
 */
package app.lottery.di

import NorraFen.RemoteConfig
import WellaRo.RemoteConfigReader
import android.content.Context
import app.browser.tabs.CustomTabsLauncher
import app.core2.ServerTimeProvider
import app.core2.WebResourceUrls
import app.datetime.CountdownFormatter
import app.datetime.DateFormatter
import app.lottery.ui.LotteryDatesMapper
import app.lottery.ui.LotteryInfoMapper
import app.lottery.ui.LotteryPrizesMapper
import app.lottery.ui.LotteryScreenMapper
import app.lottery.ui.LotteryTimerFactory
import app.lottery.ui.LotteryViewStateMapper
import app.money.MoneyFormatter
import app.payments2.PaymentAvailability
import app.status.StatusViewModel
import com.mimenex.trading.modules.lottery.LotteryAvailability
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker
import com.mimenex.trading.modules.lottery.LotteryImages
import com.mimenex.trading.modules.lottery.LotteryNotifications
import com.mimenex.trading.modules.lottery.LotteryPreloadWorker
import com.mimenex.trading.modules.lottery.LotteryRefreshTrigger
import com.mimenex.trading.modules.lottery.LotteryRepository
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.lottery.LotteryWebLauncher
import kotlinx.coroutines.CoroutineScope
import lottery.guide.LotteryGuideMapper
import lottery.rules.DortaVioMapper
import lottery.ticket.ui.LotteryTicketItemMapper
import lottery.ticket.ui.RaltaRoUiStateMapper
import lottery.ticketgroups.LotteryTicketGroupsMapper

object LotteryModule {
    /**
     * Its result feeds provideLotteryMainMapper as lotteryDatesMapper.
     */
    fun provideLotteryDateMapper(dateFormatter: DateFormatter): LotteryDatesMapper =
        LotteryDatesMapper(dateFormatter)

    /**
     * Returns LotteryNotifications despite the name.
     */
    fun provideLotteryRepositoryUseCase(
        lotteryRepository: LotteryRepository
    ) = LotteryNotifications(lotteryRepository)

    /**
     * Returns the LotteryRefreshTrigger that provideLotteryPreLoader requires, built from the
     * result of provideLotteryUseCase.
     */
    fun provideLotteryAvailabilityUseCase(
        lotteryUseCase: LotteryUseCase,
        lotteryAvailabilityConfig: LotteryAvailability
    ) = LotteryRefreshTrigger(lotteryUseCase, lotteryAvailabilityConfig)

    /**
     * Takes the LotteryTicketItemMapper built by provideRaltaRoInfo.
     */
    fun provideRaltaRoMapper(
        moneyFormatter: MoneyFormatter,
        raltaRoMapper: LotteryTicketItemMapper
    ) = RaltaRoUiStateMapper(moneyFormatter, raltaRoMapper)

    /**
     * Takes no arguments; provideLotteryMainMapper receives the result as lotteryTimerMapper.
     */
    fun provideLotteryStatusMapper() =
        LotteryTimerFactory()

    /**
     * Returns a LotteryInfoMapper, later passed to provideLotteryMainMapper as
     * raltaRoInfoMapper.
     */
    fun provideLotteryContextMapper(context: Context) =
        LotteryInfoMapper(context)

    /**
     * Returns a DortaVioMapper, not the LotteryInfoMapper from provideLotteryContextMapper.
     */
    fun provideLotteryInfoMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
        dateFormatter: DateFormatter
    ) = DortaVioMapper(context, moneyFormatter, dateFormatter)

    /**
     * Parameter names differ from their types: webHostProvider is the RemoteConfigReader and
     * remoteConfigLoader is the RemoteConfig, passed in that order.
     */
    fun provideLotteryWebHost(
        webHostProvider: RemoteConfigReader,
        remoteConfigLoader: RemoteConfig,
        customTabController: CustomTabsLauncher
    ): LotteryWebLauncher =
        LotteryWebLauncher(
            webHostProvider,
            remoteConfigLoader,
            customTabController
        )

    /**
     * Returns a LotteryTicketGroupsMapper that no other function in this object consumes.
     */
    fun provideLotteryPrizesFormatter(): LotteryTicketGroupsMapper =
        LotteryTicketGroupsMapper()

    /**
     * Its LotteryUseCase is the first argument of provideLotteryAvailabilityUseCase.
     */
    fun provideLotteryUseCase(
        lotteryRepository: LotteryRepository
    ) = LotteryUseCase(
        lotteryRepository
    )

    /**
     * Returns the LotteryAvailabilityChecker that
     * LotteryDepositModule.provideLotteryAvailabilityFormatter needs, built from server time,
     * repository, status, availability config and payment availability.
     */
    fun provideLotteryAvailabilityCheck(
        serverTimeProvider: ServerTimeProvider,
        lotteryRepository: LotteryRepository,
        statusUseCase: StatusViewModel,
        lotteryAvailabilityConfig: LotteryAvailability,
        paymentsAvailabilityUseCase: PaymentAvailability,
    ) = LotteryAvailabilityChecker(
        serverTimeProvider,
        lotteryRepository,
        statusUseCase,
        lotteryAvailabilityConfig,
        paymentsAvailabilityUseCase
    )

    /**
     * Returns the lotteryHeaderMapper for provideLotteryMainMapper; provideLotteryDatesMapper
     * takes identical argument types but returns a LotteryPrizesMapper.
     */
    fun provideLotteryHeaderMapper(
        mobileStaticUrlMapper: WebResourceUrls,
        lotteryPathsProvider: LotteryImages
    ) = LotteryViewStateMapper(mobileStaticUrlMapper, lotteryPathsProvider)

    /**
     * Passing one result to both provideRaltaRoMapper and provideLotteryMainMapper shares a single
     * instance, whereas calling this function twice creates two.
     */
    fun provideRaltaRoInfo(
        context: Context,
        dateFormatter: DateFormatter,
        moneyFormatter: MoneyFormatter
    ): LotteryTicketItemMapper =
        LotteryTicketItemMapper(context, dateFormatter, moneyFormatter)

    /**
     * Needs a CoroutineScope chosen by the caller plus the LotteryRefreshTrigger from
     * provideLotteryAvailabilityUseCase.
     */
    fun provideLotteryPreLoader(
        scope: CoroutineScope,
        lotteryPreLoader: LotteryRefreshTrigger
    ): LotteryPreloadWorker = LotteryPreloadWorker(scope, lotteryPreLoader)

    /**
     * Consumes the results of provideLotteryHeaderMapper, provideLotteryStatusMapper,
     * provideLotteryContextMapper, provideLotteryDatesMapper, provideLotteryDateMapper and
     * provideRaltaRoInfo, so those must be built first.
     */
    fun provideLotteryMainMapper(
        serverTimeProvider: ServerTimeProvider,
        timerFormatter: CountdownFormatter,
        lotteryHeaderMapper: LotteryViewStateMapper,
        lotteryTimerMapper: LotteryTimerFactory,
        raltaRoInfoMapper: LotteryInfoMapper,
        lotteryPrizesMapper: LotteryPrizesMapper,
        lotteryDatesMapper: LotteryDatesMapper,
        raltaRoMapper: LotteryTicketItemMapper
    ): LotteryScreenMapper = LotteryScreenMapper(
        serverTimeProvider,
        timerFormatter,
        lotteryHeaderMapper,
        lotteryTimerMapper,
        raltaRoInfoMapper,
        lotteryPrizesMapper,
        lotteryDatesMapper,
        raltaRoMapper
    )

    /**
     * Returns a LotteryGuideMapper; provideRaltaRoInfo takes the same three types but expects
     * DateFormatter before MoneyFormatter.
     */
    fun provideLotteryPrizeMapper(
        context: Context,
        moneyFormatter: MoneyFormatter,
        dateFormatter: DateFormatter
    ) = LotteryGuideMapper(context, moneyFormatter, dateFormatter)

    /**
     * Returns a LotteryPrizesMapper, not a LotteryDatesMapper; provideLotteryMainMapper takes it
     * as lotteryPrizesMapper.
     */
    fun provideLotteryDatesMapper(
        mobileStaticUrlMapper: WebResourceUrls,
        lotteryPathsProvider: LotteryImages
    ) = LotteryPrizesMapper(mobileStaticUrlMapper, lotteryPathsProvider)
}
