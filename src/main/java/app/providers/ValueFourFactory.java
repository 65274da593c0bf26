/*
 * Supplies a CashbackPopupViewModel through a Dagger Factory built from four providers. Each get
 * resolves all four and passes the values to the static provide, which hands them to
 * FeatureFactory.INSTANCE.createCashbackPopupUseCase and rejects a null result. The factory holds
 * only the provider references, so nothing is cached between get calls.
 */
package app.providers;

import app.cashback.CashbackAvailability;
import app.cashback.CashbackProvider;
import app.cashback.CashbackRepository;
import cashback.popup.CashbackPopupMapper;
import cashback.popup.CashbackPopupViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValueFourFactory
        implements Factory<CashbackPopupViewModel> {
    /**
     * The four providers line up by position with the four arguments of provide: availability,
     * provider, repository and mapper.
     */
    private final Provider<CashbackAvailability> provider1;
    private final Provider<CashbackProvider> provider2;
    private final Provider<CashbackRepository> provider3;
    private final Provider<CashbackPopupMapper> provider4;

    private ValueFourFactory(Provider<CashbackAvailability> p1,
                             Provider<CashbackProvider> p2,
                             Provider<CashbackRepository> p3,
                             Provider<CashbackPopupMapper> p4) {
        this.provider1 = p1;
        this.provider2 = p2;
        this.provider3 = p3;
        this.provider4 = p4;
    }

    public static ValueFourFactory create(Provider<CashbackAvailability> p1,
                                          Provider<CashbackProvider> p2,
                                          Provider<CashbackRepository> p3,
                                          Provider<CashbackPopupMapper> p4) {
        return new ValueFourFactory(p1, p2, p3, p4);
    }

    /**
     * Callers that already hold the four values can call this directly without building a factory;
     * a null from FeatureFactory raises a NullPointerException here.
     */
    public static CashbackPopupViewModel provide(CashbackAvailability a1,
                                                 CashbackProvider a2,
                                                 CashbackRepository a3,
                                                 CashbackPopupMapper a4) {
        return Preconditions.checkNotNull(
                FeatureFactory.INSTANCE.createCashbackPopupUseCase(a1, a2, a3, a4));
    }

    @Override
    public CashbackPopupViewModel get() {
        // The providers are resolved left to right, from provider1 to provider4. Swapping two
        // providers of different types in create does not compile, so the order of the arguments
        // is kept by their types.
        return provide(provider1.get(), provider2.get(), provider3.get(), provider4.get());
    }
}
