package app.tournaments.factory;

import app.flags.FeatureFlags;
import app.payments2.PaymentAvailability;
import app.reviewmode.ReviewerModeChecker;
import app.status.StatusViewModel;
import app.tournament4.FttAvailabilityChecker;
import app.tournament4.TournamentAvailability;
import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;

/**
 * Keeps one provider per dependency and reads none of them until get() runs, so construction never
 * resolves a dependency.
 */
public final class TournamentAvailabilityFactory implements z9Dv4niie8ki<TournamentAvailability> {
	private final EXYIxBJ7Qk2YhMoqh<FttAvailabilityChecker> sourceProvider;
	private final EXYIxBJ7Qk2YhMoqh<PaymentAvailability> typeProvider;
	private final EXYIxBJ7Qk2YhMoqh<ReviewerModeChecker> nameProvider;
	private final EXYIxBJ7Qk2YhMoqh<FeatureFlags> statusProvider;
	private final EXYIxBJ7Qk2YhMoqh<StatusViewModel> clockProvider;

	/**
	 * Field names do not match the types they hold, for example sourceProvider holds the
	 * FttAvailabilityChecker. The only mapping is argument position.
	 */
	private TournamentAvailabilityFactory(EXYIxBJ7Qk2YhMoqh<FttAvailabilityChecker> provider, EXYIxBJ7Qk2YhMoqh<PaymentAvailability> provider2, EXYIxBJ7Qk2YhMoqh<ReviewerModeChecker> provider3, EXYIxBJ7Qk2YhMoqh<FeatureFlags> provider4, EXYIxBJ7Qk2YhMoqh<StatusViewModel> provider5) {
		this.sourceProvider = provider;
		this.typeProvider = provider2;
		this.nameProvider = provider3;
		this.statusProvider = provider4;
		this.clockProvider = provider5;
	}

	public static TournamentAvailabilityFactory create(EXYIxBJ7Qk2YhMoqh<FttAvailabilityChecker> provider, EXYIxBJ7Qk2YhMoqh<PaymentAvailability> provider2, EXYIxBJ7Qk2YhMoqh<ReviewerModeChecker> provider3, EXYIxBJ7Qk2YhMoqh<FeatureFlags> provider4, EXYIxBJ7Qk2YhMoqh<StatusViewModel> provider5) {
		return new TournamentAvailabilityFactory(provider, provider2, provider3, provider4, provider5);
	}

	/**
	 * Static, so callers that already hold the five instances can build without providers.
	 */
	public static TournamentAvailability provideSession(FttAvailabilityChecker fttAvailabilityChecker, PaymentAvailability paymentAvailability, ReviewerModeChecker reviewerModeChecker, FeatureFlags featureFlags, StatusViewModel statusViewModel) {
		return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(TournamentsModule.instance.provideTournamentsAvailability(fttAvailabilityChecker, paymentAvailability, reviewerModeChecker, featureFlags, statusViewModel));
	}

	@Override
	public TournamentAvailability get() {
		// Every get() calls all five providers again, in the parameter order provideSession
		// expects. Nothing is cached between calls.
		return provideSession(this.sourceProvider.get(), this.typeProvider.get(), this.nameProvider.get(), this.statusProvider.get(), this.clockProvider.get());
	}
}
