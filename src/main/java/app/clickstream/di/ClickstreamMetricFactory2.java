/*
 * Dagger factory that supplies a MainThreadWatchdog by calling
 * ClickStreamMetricModule.INSTANCE.provideMetricDispatcher with seven dependencies: a coroutine
 * scope, an Android Handler, an Executor, device info, a system time source, a metric reporter and
 * an availability use case. Instances come only from create, which stores the providers. Each get
 * call resolves every provider once and passes the values through provideMetric, which rejects a
 * null result from the module. The factory keeps no other state and caches nothing.
 */
package app.clickstream.di;

import android.os.Handler;

import app.coroutines.AppCoroutineScope;

import java.util.concurrent.Executor;

import app.core2.SystemTimeProvider;
import app.browser.tabs.DeviceInfo;

import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase;
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter;
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClickstreamMetricFactory2 implements Factory<MainThreadWatchdog> {
    private final Provider<AppCoroutineScope> contextProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Typed as app.browser.tabs.DeviceInfo, a different type from the app.device.DeviceInfo that
     * the event mapper factory in this package takes.
     */
    private final Provider<DeviceInfo> clockProvider;
    private final Provider<SystemTimeProvider> settingsProvider;
    private final Provider<ClickStreamMetricReporter> sessionProvider;
    private final Provider<ClickStreamMetricAvailabilityUseCase> recorderProvider;

    private ClickstreamMetricFactory2(Provider<AppCoroutineScope> contextProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider, Provider<DeviceInfo> clockProvider, Provider<SystemTimeProvider> settingsProvider, Provider<ClickStreamMetricReporter> sessionProvider, Provider<ClickStreamMetricAvailabilityUseCase> recorderProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.recorderProvider = recorderProvider;
    }

    public static ClickstreamMetricFactory2 create(Provider<AppCoroutineScope> contextProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider, Provider<DeviceInfo> clockProvider, Provider<SystemTimeProvider> settingsProvider, Provider<ClickStreamMetricReporter> sessionProvider, Provider<ClickStreamMetricAvailabilityUseCase> recorderProvider) {
        return new ClickstreamMetricFactory2(contextProvider, handlerProvider, executorProvider, clockProvider, settingsProvider, sessionProvider, recorderProvider);
    }

    public static MainThreadWatchdog provideMetric(AppCoroutineScope coroutineScope, Handler handler, Executor executor, DeviceInfo deviceInfo, SystemTimeProvider systemTimeProvider, ClickStreamMetricReporter session, ClickStreamMetricAvailabilityUseCase clickStreamMetricAvailability) {
        // checkNotNullFromProvides throws if the module returns null, so callers of get never
        // receive a null watchdog.
        return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideMetricDispatcher(coroutineScope, handler, executor, deviceInfo, systemTimeProvider, session, clickStreamMetricAvailability));
    }

    @Override
    public MainThreadWatchdog get() {
        // Providers are resolved left to right in the module's parameter order, one get per
        // dependency on every call.
        return provideMetric(this.contextProvider.get(), this.handlerProvider.get(), this.executorProvider.get(), this.clockProvider.get(), this.settingsProvider.get(), this.sessionProvider.get(), this.recorderProvider.get());
    }
}
