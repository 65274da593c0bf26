/*
 * Renders one tournament card in three exclusive states: showLoading shows only the progress bar,
 * showError only the error view, and showTimelineEvent the content and bottom buttons filled from
 * a TimelineEvent. The tournament id and upcoming flag come from the arguments written by
 * newInstance and go to the presenter on view creation and on retry. showStatus, showMessage,
 * showTournamentUpdate and showInvolvedNotice each change a single part without changing which
 * state is shown. A collapsed leaderboard fragment is nested in leaderboardContainer, and taps on
 * rows, the label, back and the primary button all go to the presenter.
 */
package com.mimenex.trading.modules.tournaments.card

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.core2.addFragment
import app.di3.ScreenComponentProvider
import app.tournament.participants.ParticipantsAdapter
import app.tournament3.PrizeAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTournamentCardBinding
import com.mimenex.trading.modules.tournaments.leaderboard.TournamentLeaderboardViewFragment
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import tournament.upcoming.UpcomingTournamentsVO
import tournament.vo.TimelineEvent
import tournament.vo.TournamentStatusVO
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * One tournament's card: its state (name, status, prize, balance, rebuy), the prizes, the
 * conditions and the upcoming tournaments, with the join / open button. Driven by
 * [TournamentCardPresenter].
 */
class TournamentCardFragment : NucleusFragment<TournamentCardPresenter>(
    R.layout.fragment_tournament_card,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentCardPresenter() },
) {

    private val binding: FragmentTournamentCardBinding by FragmentViewBindingProperty { fragment: TournamentCardFragment ->
        ViewBindingReflector(FragmentTournamentCardBinding::class.java).bind(fragment)
    }

    // Read lazily, so only after newInstance has set the arguments; the loader gets null as its
    // default, and a null result makes the cast to non-null Long throw.
    private val tournamentId: Long by lazy { LongArgumentLoader(this, ARG_TOURNAMENT_ID, null).invoke() as Long }

    // Read on first use, with an empty string as the default handed to the loader.
    val openFrom: String by lazy { StringArgumentLoader(this, ARG_OPEN_FROM, "").invoke() as String }

    // The loader gets true as its default, and the value is passed with the id to both presenter
    // loads below.
    private val isUpcomingTournamentsAvailable: Boolean by lazy {
        BooleanArgumentLoader(this, ARG_UPCOMING_AVAILABLE, true).invoke() as Boolean
    }

    private val prizeAdapter = PrizeAdapter()

    private val upcomingAdapter by lazy { ParticipantsAdapter(::onClickTournamentItem) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val content = binding.tournamentCardContent
        content.prizesRecyclerView.adapter = prizeAdapter
        content.upcomingTournamentsRecyclerView.adapter = upcomingAdapter
        content.upcomingTournamentsLabel.setOnClickListener { presenter.openUpcomingList(tournamentId) }
        // scrollY + v.height is the viewport's bottom edge in content coordinates: with scrollY
        // 1200 and a viewport 800 high it is 2000, which equals a 2000-high scrollableContent
        // exactly when the card is scrolled to its end.
        content.tournamentCardContentRoot.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            presenter.onCardsScrolled(scrollY + v.height, content.scrollableContent.height)
        }
        binding.backButton.setOnClickListener { presenter.goBack() }
        binding.shadingButtonsView.primaryButton.setOnClickListener { presenter.onTournamentClicked() }
        // Retry calls updateTournamentsFilter with the same id and flag, not the
        // updateTournamentsVisibility call used for the first load.
        binding.errorView.setOnRetryClickListener {
            presenter.updateTournamentsFilter(tournamentId, isUpcomingTournamentsAvailable)
        }
        // Adapters and listeners are in place before super runs, and the presenter is called only
        // after it.
        super.onViewCreated(view, savedInstanceState)
        presenter.updateTournamentsVisibility(tournamentId, isUpcomingTournamentsAvailable)
        // the card's leaderboard, collapsed to the top rows and the user's own ("show more" opens the whole one)
        if (savedInstanceState == null) childFragmentManager.addFragment(R.id.leaderboardContainer,
            TournamentLeaderboardViewFragment.newInstance(tournamentId, true), "tournament_leaderboard_view_fragment")
    }

    // Opens the upcoming list for the tapped row's id, whereas the label tap passes the card's own
    // tournamentId.
    fun onClickTournamentItem(id: Long) {
        presenter.openUpcomingList(id)
    }

    fun showLoading() {
        binding.progressBar.isVisible = true
        binding.errorView.hide()
        binding.tournamentCardContent.tournamentCardContentRoot.isVisible = false
        binding.shadingButtonsView.isVisible = false
    }

    // Hides both content and buttons, so nothing from an earlier showTimelineEvent stays visible
    // behind the error.
    fun showError() {
        binding.progressBar.isVisible = false
        binding.tournamentCardContent.tournamentCardContentRoot.isVisible = false
        binding.shadingButtonsView.isVisible = false
        binding.errorView.showError(R.string.unknown_error, R.string.try_again)
        binding.errorView.show()
    }

    fun showTimelineEvent(event: TimelineEvent) {
        binding.progressBar.isVisible = false
        binding.errorView.hide()
        val content = binding.tournamentCardContent
        content.tournamentCardContentRoot.isVisible = true
        binding.shadingButtonsView.isVisible = true
        content.header.name.text = event.title
        event.image.into(binding.image)
        prizeAdapter.submitList(event.prizes)
        content.info.prizeLabel.text = event.state.prizeTitle
        content.info.prizeValue.text = event.state.prize
        content.info.balanceLabel.text = event.state.balanceTitle
        content.info.balanceValue.text = event.state.balance
        content.info.rebuyValue.text = event.state.rebuyCost
        // The certificate label and value appear together only when hasCertificate is true; the
        // value text is set either way.
        content.tournamentCertificateLabel.isVisible = event.hasCertificate
        content.tournamentCertificateValue.isVisible = event.hasCertificate
        content.tournamentCertificateValue.text = event.certificateValidText
        content.conditionsValue.text = event.conditions.description
        content.goalValue.text = event.type
        content.conditions.conditions1.participantsTextTiles.setContentText(event.conditions.minParticipants)
        content.conditions.conditions1.rebuysTextTiles.setContentText(event.conditions.maxBonuses)
        content.conditions.conditions2.tournamentStartTextTiles.setContentText(event.conditions.dateStart)
        content.conditions.conditions2.tournamentEndTextTiles.setContentText(event.conditions.dateEnd)
        binding.shadingButtonsView.primaryButton.text = event.state.actionText
        // The enabled flag comes from the state here; showInvolvedNotice can later set it to true
        // without touching the text.
        binding.shadingButtonsView.primaryButton.isEnabled = event.state.isActionButtonEnabled
    }

    // Touches only the header status, so it can run before or after showTimelineEvent without
    // either overwriting the other.
    fun showStatus(status: TournamentStatusVO) {
        val header = binding.tournamentCardContent.header
        header.statusLabel.text = status.text
        header.statusLabel.setTextColor(status.color)
        header.statusIcon.setImageResource(status.iconResId)
    }

    /** The user's tournament balance, or null when the user does not take part. */
    fun showMessage(balance: String) {
        // Replaces only the balance value; the balance label set by showTimelineEvent stays.
        binding.tournamentCardContent.info.balanceValue.text = balance
    }

    fun showTournamentUpdate(upcoming: UpcomingTournamentsVO) {
        val content = binding.tournamentCardContent
        // The section shows only when both flags are true, and the list is submitted even when it
        // stays hidden.
        val visible = upcoming.isUpcomingTournamentsAvailable && upcoming.isUpcomingTournamentsVisible
        content.upcomingTournamentsLabel.isVisible = visible
        content.upcomingTournamentsRecyclerView.isVisible = visible
        upcomingAdapter.submitList(upcoming.upcomingTournaments)
    }

    fun showInvolvedNotice() {
        binding.shadingButtonsView.primaryButton.isEnabled = true
    }

    fun showToast(@StringRes textId: Int) {
        // context is null once the fragment is detached; then no toast is made, where
        // requireContext would throw.
        context?.let { Toast.makeText(it, textId, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val ARG_TOURNAMENT_ID = "tournament_id"
        private const val ARG_OPEN_FROM = "open_from"
        private const val ARG_UPCOMING_AVAILABLE = "is_upcoming_tournaments_available"

        /**
         * Writes the three keys that the lazy loaders above read back.
         */
        fun newInstance(tournamentId: Long, openFrom: String, isUpcomingTournamentsAvailable: Boolean) =
            TournamentCardFragment().apply {
                arguments = bundleOf(
                    ARG_TOURNAMENT_ID to tournamentId,
                    ARG_OPEN_FROM to openFrom,
                    ARG_UPCOMING_AVAILABLE to isUpcomingTournamentsAvailable,
                )
            }
    }
}
