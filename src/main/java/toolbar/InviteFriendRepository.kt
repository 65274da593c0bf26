/*
 * Builds the trading toolbar's UI state from eight sources. getToolbarState reads each source's
 * current value once, while observeState combines their flows; both paths map the result through
 * the same LanterelToolbarMapper. Both fill LanterelToolbarState the same way: the signal flag is
 * inverted and the balance-loading flag is fixed at false. The two private holders only group the
 * flows, because the eight are combined in two groups of four.
 */
package toolbar

import RenbeTo.AccountManager
import app.payments2.PaymentAvailability
import app.quavevik.SupportVisibility
import app.ralsalor.RalsaLorAvailabilityChecker
import app.stories2.StoriesAvailabilityChecker
import app.stories2.StoryFeedViewModel
import app.tournament4.CurrentTournamentStore
import app.trading.backpress.SignalPresenceChecker
import app.ui.event.LanterelToolbarMapper
import app.ui.event.LanterelToolbarState
import app.ui.event.LanterelToolbarUiState
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.stories.StoryPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The trading toolbar's state (TradingToolbarPresenter's interactor, shown by TradingToolbarFragment): the same
 * sources and mapper as the Compose toolbar (LanteRelViewModel, LanterelToolbarMapper). The demo-balance refresh
 * runs in the presenter, so no refresh is reported as loading here.
 */
class InviteFriendRepository(
    private val uiStateMapper: LanterelToolbarMapper,
    private val quaveVikAvailabilityUseCase: SupportVisibility,
    private val ralsaLorAvailabilityUseCase: RalsaLorAvailabilityChecker,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore,
    private val storiesAvailabilityUseCase: StoriesAvailabilityChecker,
    private val storiesUseCase: StoryFeedViewModel,
) {

    /**
     * A snapshot for callers that need the state right now; it does not subscribe, so later
     * changes are seen only through observeState.
     */
    fun getToolbarState(): LanterelToolbarUiState = uiStateMapper.map(
        LanterelToolbarState(
            isQuaveVikAvailable = quaveVikAvailabilityUseCase.isVisibleNow,
            isRalsaLorAvailable = ralsaLorAvailabilityUseCase.isAvailable,
            isTradingSignalNotSelected = !selectedTradingSignalUseCase.hasSignal,
            isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
            isRefreshBalanceLoading = false,
            currentAccountType = accountTypeManager.getActiveAccountType(),
            selectedTournament = tournamentRepository.tournament,
            isStoriesAvailable = storiesAvailabilityUseCase.isStoriesAvailableNow(),
            storyPreviews = storiesUseCase.getCurrentPreviews(),
        )
    )

    /** A new state whenever one of the sources changes (equal states are not repeated). */
    fun observeState(): Flow<LanterelToolbarUiState> {
        // Availability inputs, combined four at a time so each lambda keeps typed parameters. The
        // signal flag is inverted here to match isTradingSignalNotSelected.
        val availability = combine(
            quaveVikAvailabilityUseCase.supportAvailable,
            ralsaLorAvailabilityUseCase.availabilityFlow,
            selectedTradingSignalUseCase.hasSignalFlow,
            paymentsAvailabilityUseCase.availabilityFlow,
        ) { quaveVik, ralsaLor, signal, payment -> Availability(quaveVik, ralsaLor, !signal, payment) }
        // Account, tournament and stories inputs. combine emits nothing until each of these four
        // flows, and each of the four above, has emitted at least once.
        val account = combine(
            accountTypeManager.getCurrentAccountTypeState(),
            tournamentRepository.getTournamentFlow(),
            storiesAvailabilityUseCase.observeStoriesAvailable(),
            storiesUseCase.previews,
        ) { accountType, tournament, storiesAvailable, previews -> Account(accountType, tournament, storiesAvailable, previews) }
        // Each new pair rebuilds the whole state. distinctUntilChanged drops a result equal to the
        // previous one, for example when a source re-emits the value it had.
        return combine(availability, account) { a, b ->
            uiStateMapper.map(
                LanterelToolbarState(
                    isQuaveVikAvailable = a.isQuaveVikAvailable,
                    isRalsaLorAvailable = a.isRalsaLorAvailable,
                    isTradingSignalNotSelected = a.isTradingSignalNotSelected,
                    isPaymentEnabled = a.isPaymentEnabled,
                    isRefreshBalanceLoading = false,
                    currentAccountType = b.accountType,
                    selectedTournament = b.tournament,
                    isStoriesAvailable = b.isStoriesAvailable,
                    storyPreviews = b.storyPreviews,
                )
            )
        }.distinctUntilChanged()
    }

    /**
     * Carries the four availability values from the first combine stage to the final one.
     */
    private data class Availability(
        val isQuaveVikAvailable: Boolean,
        val isRalsaLorAvailable: Boolean,
        val isTradingSignalNotSelected: Boolean,
        val isPaymentEnabled: Boolean,
    )

    private data class Account(
        val accountType: String,
        val tournament: Tournament?,
        val isStoriesAvailable: Boolean,
        val storyPreviews: List<StoryPreview>,
    )
}
