/*
 * Assembles the transaction screens' formatters, per-status item mappers and support/help helpers
 * by calling each constructor with named arguments, so that a graph can be built by hand or by a
 * DI framework. The object keeps no state, and every call creates a new instance. Sharing one
 * PendingTimeCalculator, formatter or provider across mappers is therefore the caller's choice,
 * made by passing the same object to several functions. Build order follows the parameters: the
 * basic providers and PendingTimeCalculator come first, then PendingTimeTextFormatter, then the
 * status mappers, and TransactionItemMapper last, because it takes all seven status mappers.
 */
package app.transaction.di

import android.content.Context
import app.balance.ui.TransactionListUseCase
import app.core2.LogoSet
import app.core2.ServerTimeProvider
import app.datetime.DateFormatter
import app.metafields.MetaFieldIdsProvider
import app.money.MoneyFormatter
import app.pendingtime.PendingTimeCalculator
import app.pendingtime.PendingTimeTextFormatter
import app.pendingtime.TransactionAlertBuilder
import app.pendingtime.TransactionAlertRouter
import app.pendingtime.TransactionItemMapper
import app.profile.UserProfileManager
import app.sheet.SheetController
import app.status.StatusViewModel
import app.transaction.providers.ColorResolver
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionErrorMapper
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionResourceProvider
import app.transaction.ui.DepositStatusItemMapper
import app.transaction.ui.TransactionItemsMapper
import app.transaction.ui.TransactionMapper
import app.transaction.ui.TransactionRejectedMapper
import app.transaction.ui.WithdrawItemMapper
import app.transaction.ui.WithdrawStatusMapper
import app.transaction.ui.WithdrawTransactionMapper
import app.transactions.TransactionsRepository
import app.transactions2.TransactionMetaMapper
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import help.article.HelpCenterUrlBuilder
import kotlinx.coroutines.CoroutineScope
import support.chat.SupportChatLauncher
import transactions.alert.TransactionProcessingAlertHelp

/**
 * Declared as a singleton object with no fields, so all functions are stateless factories and can
 * be called in any order once their arguments exist.
 */
object TransactionModule {
    /**
     * Builds the mapper that TransactionItemMapper receives as transactionSuccessMapper. It needs
     * a PendingTimeTextFormatter, so provideTransactionDetailTimingMapper must run before it.
     */
    fun provideTransactionSuccessMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionDetailTimingMapper: PendingTimeTextFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionResourceProvider: TransactionResourceProvider
    ): TransactionItemsMapper = TransactionItemsMapper(
        transactionDateFormatProvider = transactionDateFormatProvider,
        transactionDetailTimingMapper = transactionDetailTimingMapper,
        transactionIconProvider = transactionIconProvider,
        transactionColorProvider = transactionColorProvider,
        transactionResourceProvider = transactionResourceProvider
    )

    /**
     * Unlike the success mapper, this one takes both PendingTimeCalculator and
     * PendingTimeTextFormatter. The caller should pass the same calculator that was given to the
     * text formatter if both are meant to work from one time source.
     */
    fun provideTransactionProcessingMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionSupportTimeUseCase: PendingTimeCalculator,
        transactionDetailTimingMapper: PendingTimeTextFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionResourceProvider: TransactionResourceProvider
    ): WithdrawStatusMapper = WithdrawStatusMapper(
        transactionDateFormatProvider = transactionDateFormatProvider,
        transactionSupportTimeUseCase = transactionSupportTimeUseCase,
        transactionDetailTimingMapper = transactionDetailTimingMapper,
        transactionIconProvider = transactionIconProvider,
        transactionColorProvider = transactionColorProvider,
        transactionResourceProvider = transactionResourceProvider
    )

    /**
     * The returned WithdrawItemMapper is what provideTransactionMapper expects as
     * transactionErrorMapper. The arguments are renamed here, for example
     * transactionDateFormatProvider becomes dateFormatProvider, because this constructor uses
     * shorter parameter names.
     */
    fun provideTransactionErrorMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionErrorMessagesProvider: TransactionErrorMapper,
        transactionResourceProvider: TransactionResourceProvider
    ): WithdrawItemMapper = WithdrawItemMapper(
        dateFormatProvider = transactionDateFormatProvider,
        iconProvider = transactionIconProvider,
        colorProvider = transactionColorProvider,
        errorMessagesProvider = transactionErrorMessagesProvider,
        resourceProvider = transactionResourceProvider
    )

    /**
     * Top of the mapper graph. It receives one mapper per status (pending, approving, completed,
     * error, processing, rejected, success) plus shared formatting providers. Because the seven
     * mapper parameters have distinct types, a mix-up fails at compile time. It is internal, so
     * callers outside this module cannot build it through this object.
     */
    internal fun provideTransactionMapper(
        moneyFormatter: MoneyFormatter,
        transactionResourceProvider: TransactionResourceProvider,
        transactionIconProvider: TransactionIconProvider,
        transactionPendingMapper: DepositStatusItemMapper,
        transactionApprovingMapper: WithdrawTransactionMapper,
        transactionCompletedMapper: TransactionMapper,
        transactionErrorMapper: WithdrawItemMapper,
        transactionProcessingMapper: WithdrawStatusMapper,
        transactionRejectedMapper: TransactionRejectedMapper,
        transactionSuccessMapper: TransactionItemsMapper
    ): TransactionItemMapper = TransactionItemMapper(
        moneyFormatter = moneyFormatter,
        transactionResourceProvider = transactionResourceProvider,
        transactionIconProvider = transactionIconProvider,
        transactionPendingMapper = transactionPendingMapper,
        transactionApprovingMapper = transactionApprovingMapper,
        transactionCompletedMapper = transactionCompletedMapper,
        transactionErrorMapper = transactionErrorMapper,
        transactionProcessingMapper = transactionProcessingMapper,
        transactionRejectedMapper = transactionRejectedMapper,
        transactionSuccessMapper = transactionSuccessMapper
    )

    /**
     * Wraps the general DateFormatter. The result is the first argument of every status mapper
     * factory below.
     */
    fun provideTransactionDateFormatProvider(
        dateFormatter: DateFormatter
    ): TransactionDateFormatter = TransactionDateFormatter(
        dateFormatter = dateFormatter
    )

    /**
     * Returns datepicker.TransactionItemMapper, written fully qualified because the imported
     * app.pendingtime.TransactionItemMapper has the same simple name. Without the qualifier, this
     * function would build the other class. It needs a Context and a LogoSet, like the icon
     * provider.
     */
    fun providerTransactionHeader(
        context: Context,
        logoProvider: LogoSet,
        moneyFormatter: MoneyFormatter,
        dateFormatter: DateFormatter
    ): datepicker.TransactionItemMapper = datepicker.TransactionItemMapper(
        context = context,
        logoProvider = logoProvider,
        moneyFormatter = moneyFormatter,
        dateFormatter = dateFormatter
    )

    /**
     * The same LogoSet and Context passed here can also go to providerTransactionHeader. The
     * returned provider is shared by every status mapper and by TransactionItemMapper.
     */
    fun provideTransactionLogoProvider(
        context: Context,
        logoProvider: LogoSet
    ): TransactionIconProvider = TransactionIconProvider(
        context = context,
        logoProvider = logoProvider
    )

    /**
     * Only needs a Context. Whether that is an application or Activity context is up to the
     * caller.
     */
    fun provideTransactionResourceProvider(
        context: Context
    ): TransactionResourceProvider = TransactionResourceProvider(
        context = context
    )

    /**
     * Context-only factory whose ColorResolver is handed to each status mapper as
     * transactionColorProvider or colorProvider.
     */
    fun provideTransactionColorProvider(
        context: Context
    ): ColorResolver = ColorResolver(
        context = context
    )

    /**
     * Depends on PendingTimeCalculator, so provideServerTimeUseCase must run first. The result
     * feeds the success, processing, approving and pending mappers and TransactionAlertBuilder.
     */
    fun provideTransactionDetailTimingMapper(
        context: Context,
        transactionSupportTimeUseCase: PendingTimeCalculator
    ): PendingTimeTextFormatter = PendingTimeTextFormatter(
        context = context,
        transactionSupportTimeUseCase = transactionSupportTimeUseCase
    )

    /**
     * The use case gets the caller's CoroutineScope rather than one made here, so the caller
     * decides which scope it runs in. The parameter names change from scope and
     * transactionRepository to coroutineScope and repository.
     */
    fun provideTransactionListUseCase(
        scope: CoroutineScope,
        transactionRepository: TransactionsRepository
    ): TransactionListUseCase = TransactionListUseCase(
        coroutineScope = scope,
        repository = transactionRepository
    )

    /**
     * Root of the pending-time chain. It combines a ServerTimeProvider with a StatusViewModel,
     * which is passed under the name statusUseCase. Its result is needed by
     * PendingTimeTextFormatter, the processing and pending mappers, and TransactionAlertRouter.
     */
    fun provideServerTimeUseCase(
        serverTimeProvider: ServerTimeProvider,
        statusUseCase: StatusViewModel
    ): PendingTimeCalculator = PendingTimeCalculator(
        serverTimeProvider = serverTimeProvider,
        statusUseCase = statusUseCase
    )

    /**
     * Takes the same five arguments as provideTransactionSuccessMapper and forwards them
     * unchanged. Only the returned type differs.
     */
    fun provideTransactionApprovingMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionDetailTimingMapper: PendingTimeTextFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionResourceProvider: TransactionResourceProvider
    ): WithdrawTransactionMapper = WithdrawTransactionMapper(
        transactionDateFormatProvider = transactionDateFormatProvider,
        transactionDetailTimingMapper = transactionDetailTimingMapper,
        transactionIconProvider = transactionIconProvider,
        transactionColorProvider = transactionColorProvider,
        transactionResourceProvider = transactionResourceProvider
    )

    /**
     * The only status mapper factory with no timing dependency. It needs just the date format,
     * icon, color and resource providers.
     */
    fun provideTransactionCompletedMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionResourceProvider: TransactionResourceProvider
    ): TransactionMapper = TransactionMapper(
        transactionDateFormatProvider = transactionDateFormatProvider,
        transactionIconProvider = transactionIconProvider,
        transactionColorProvider = transactionColorProvider,
        transactionResourceProvider = transactionResourceProvider
    )

    /**
     * Same argument set as provideTransactionProcessingMapper, including both
     * PendingTimeCalculator and PendingTimeTextFormatter, forwarded under the same names.
     */
    fun provideTransactionPendingMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionSupportTimeUseCase: PendingTimeCalculator,
        transactionDetailTimingMapper: PendingTimeTextFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionResourceProvider: TransactionResourceProvider
    ): DepositStatusItemMapper = DepositStatusItemMapper(
        transactionDateFormatProvider = transactionDateFormatProvider,
        transactionSupportTimeUseCase = transactionSupportTimeUseCase,
        transactionDetailTimingMapper = transactionDetailTimingMapper,
        transactionIconProvider = transactionIconProvider,
        transactionColorProvider = transactionColorProvider,
        transactionResourceProvider = transactionResourceProvider
    )

    /**
     * Mirrors provideTransactionErrorMapper: same inputs, including TransactionErrorMapper, and
     * the same renaming to shorter constructor names. It returns the rejected-status mapper
     * instead.
     */
    fun provideTransactionRejectedMapper(
        transactionDateFormatProvider: TransactionDateFormatter,
        transactionIconProvider: TransactionIconProvider,
        transactionColorProvider: ColorResolver,
        transactionErrorMessagesProvider: TransactionErrorMapper,
        transactionResourceProvider: TransactionResourceProvider
    ): TransactionRejectedMapper = TransactionRejectedMapper(
        dateFormatProvider = transactionDateFormatProvider,
        iconProvider = transactionIconProvider,
        colorProvider = transactionColorProvider,
        errorMessagesProvider = transactionErrorMessagesProvider,
        resourceProvider = transactionResourceProvider
    )

    /**
     * Takes no arguments. Each call returns a fresh TransactionErrorMapper, so the error and
     * rejected mappers share one only if the caller passes the same instance to both.
     */
    fun provideTransactionFormatProvider(): TransactionErrorMapper = TransactionErrorMapper()

    /**
     * Internal factory. It needs a TransactionAlertBuilder from provideTransactionSupportMapper
     * and a TransactionMetaMapper from provideZendeskMessagingMetaFieldIds, so both must be built
     * first, along with a PendingTimeCalculator.
     */
    internal fun provideTransactionChatLauncher(
        chatLauncher: SupportChatLauncher,
        appAnalytics: AnalyticsTracker,
        sheetController: SheetController,
        transactionSupportTimeUseCase: PendingTimeCalculator,
        transactionSupportMessageMapper: TransactionAlertBuilder,
        transactionChatExtraMetaFieldsMapper: TransactionMetaMapper
    ): TransactionAlertRouter = TransactionAlertRouter(
        chatLauncher = chatLauncher,
        appAnalytics = appAnalytics,
        sheetController = sheetController,
        transactionSupportTimeUseCase = transactionSupportTimeUseCase,
        transactionSupportMessageMapper = transactionSupportMessageMapper,
        transactionChatExtraMetaFieldsMapper = transactionChatExtraMetaFieldsMapper
    )

    /**
     * Builds the TransactionAlertBuilder that provideTransactionChatLauncher consumes as
     * transactionSupportMessageMapper. The UserProfileManager is passed under the name
     * profileRepository.
     */
    internal fun provideTransactionSupportMapper(
        context: Context,
        dateFormatter: DateFormatter,
        profileRepository: UserProfileManager,
        transactionDetailTimingMapper: PendingTimeTextFormatter
    ): TransactionAlertBuilder = TransactionAlertBuilder(
        context = context,
        dateFormatter = dateFormatter,
        profileRepository = profileRepository,
        transactionDetailTimingMapper = transactionDetailTimingMapper
    )

    /**
     * Forwards the four help-center collaborators by name. This chain needs no transaction mappers
     * or timing objects.
     */
    fun provideHelpCenterNavigator(
        appAnalytics: AnalyticsTracker,
        helpCenterConfig: HelpCenterLocaleManager,
        helpCenterLauncher: HelpCenterLauncher,
        helpCenterUrlBuilder: HelpCenterUrlBuilder
    ): TransactionProcessingAlertHelp = TransactionProcessingAlertHelp(
        appAnalytics = appAnalytics,
        helpCenterConfig = helpCenterConfig,
        helpCenterLauncher = helpCenterLauncher,
        helpCenterUrlBuilder = helpCenterUrlBuilder
    )

    /**
     * The MetaFieldIdsProvider is passed to TransactionMetaMapper as metaFieldIdsProvider. The
     * returned mapper is the transactionChatExtraMetaFieldsMapper argument of
     * provideTransactionChatLauncher.
     */
    fun provideZendeskMessagingMetaFieldIds(
        zendeskMessagingMetaFieldIdsProvider: MetaFieldIdsProvider
    ): TransactionMetaMapper = TransactionMetaMapper(
        metaFieldIdsProvider = zendeskMessagingMetaFieldIdsProvider
    )
}
