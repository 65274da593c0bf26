/*
 * Builds a TournamentAvailability for Dagger from an FttAvailabilityChecker, a
 * PaymentAvailability, a ReviewerModeChecker, a FeatureFlags and a StatusViewModel, passed in that
 * order to TournamentsModule.provideTournamentsAvailability. The create method captures the five
 * providers. The get method resolves all of them on each call and delegates to the static
 * provideSession, which also serves callers that already hold the objects.
 */
package app.tournaments.factory;

import app.flags.FeatureFlags;
import app.payments2.PaymentAvailability;
import app.reviewmode.ReviewerModeChecker;
import app.status.StatusViewModel;
import app.tournament4.FttAvailabilityChecker;
import app.tournament4.TournamentAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentAvailabilityFactory implements Factory<TournamentAvailability> {
	/**
	 * The field names do not follow the held types: sourceProvider holds the
	 * FttAvailabilityChecker provider and clockProvider holds the StatusViewModel provider. Match
	 * fields by type when editing.
	 */
	private final Provider<FttAvailabilityChecker> sourceProvider;
	private final Provider<PaymentAvailability> typeProvider;
	private final Provider<ReviewerModeChecker> nameProvider;
	private final Provider<FeatureFlags> statusProvider;
	private final Provider<StatusViewModel> clockProvider;

	private TournamentAvailabilityFactory(Provider<FttAvailabilityChecker> provider, Provider<PaymentAvailability> provider2, Provider<ReviewerModeChecker> provider3, Provider<FeatureFlags> provider4, Provider<StatusViewModel> provider5) {
		this.sourceProvider = provider;
		this.typeProvider = provider2;
		this.nameProvider = provider3;
		this.statusProvider = provider4;
		this.clockProvider = provider5;
	}

	public static TournamentAvailabilityFactory create(Provider<FttAvailabilityChecker> provider, Provider<PaymentAvailability> provider2, Provider<ReviewerModeChecker> provider3, Provider<FeatureFlags> provider4, Provider<StatusViewModel> provider5) {
		return new TournamentAvailabilityFactory(provider, provider2, provider3, provider4, provider5);
	}

	/**
	 * Dagger's null check makes a null availability fail here with NullPointerException, rather
	 * than later inside a caller.
	 */
	public static TournamentAvailability provideSession(FttAvailabilityChecker fttAvailabilityChecker, PaymentAvailability paymentAvailability, ReviewerModeChecker reviewerModeChecker, FeatureFlags featureFlags, StatusViewModel statusViewModel) {
		return Preconditions.checkNotNullFromProvides(TournamentsModule.INSTANCE.provideTournamentsAvailability(fttAvailabilityChecker, paymentAvailability, reviewerModeChecker, featureFlags, statusViewModel));
	}

	@Override
	public TournamentAvailability get() {
		return provideSession(this.sourceProvider.get(), this.typeProvider.get(), this.nameProvider.get(), this.statusProvider.get(), this.clockProvider.get());
	}
}
