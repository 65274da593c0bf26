/*
 * Supplies a PaymentEventBus by resolving a PhoenixSocketConnection and a PaymentAnalytics from
 * their providers and passing both to ProvidersModule.providePaymentEventBus. create stores the
 * two providers unresolved, and get() resolves them on each call. get() delegates to the static
 * provideViewModel, whose check turns a null bus into an exception instead of a returned value.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.PaymentAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.PaymentEventBus;
import app.phoenix.socket.PhoenixSocketConnection;

public final class PageViewModelFactory implements Factory<PaymentEventBus> {
    private final Provider<PhoenixSocketConnection> sourceProvider;
    private final Provider<PaymentAnalytics> configProvider;

    private PageViewModelFactory(Provider<PhoenixSocketConnection> sourceProvider, Provider<PaymentAnalytics> configProvider) {this.sourceProvider = sourceProvider; this.configProvider = configProvider;}

    public static PageViewModelFactory create(Provider<PhoenixSocketConnection> sourceProvider, Provider<PaymentAnalytics> configProvider) {
        return new PageViewModelFactory(sourceProvider, configProvider);
    }

    public static PaymentEventBus provideViewModel(PhoenixSocketConnection source, PaymentAnalytics config) {
        return Preconditions.checkNotNullFromProvides(ProvidersModule.providePaymentEventBus(source, config));
    }

    @Override
    public PaymentEventBus get() {
        // The socket connection is resolved before the analytics, matching the parameter order.
        return provideViewModel(sourceProvider.get(), configProvider.get());
    }
}
