/*
 * Dagger factory that supplies a ClickStreamEventMapper built by ClickStreamMetricModule.INSTANCE.
 * The create method wraps three providers. Each get call pulls a fresh value from every provider
 * and hands them to provideAppearanceModel. That method forwards them to the module and rejects a
 * null result. Nothing is cached here, so each get call asks the module again.
 */
package app.clickstream.di;

import app.clickstream.ClickStreamEventMapper;
import app.money.AliasProvider;
import app.device.DeviceInfo;
import app.datetime.TimeZoneDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppearanceModelFactory implements Factory<ClickStreamEventMapper> {
    private final Provider<AliasProvider> illuminantProvider;
    private final Provider<DeviceInfo> clockProvider;
    private final Provider<TimeZoneDateFormatter> surroundProvider;

    private AppearanceModelFactory(Provider<AliasProvider> illuminantProvider, Provider<DeviceInfo> clockProvider, Provider<TimeZoneDateFormatter> surroundProvider) {
        this.illuminantProvider = illuminantProvider;
        this.clockProvider = clockProvider;
        this.surroundProvider = surroundProvider;
    }

    public static AppearanceModelFactory create(Provider<AliasProvider> illuminantProvider, Provider<DeviceInfo> clockProvider, Provider<TimeZoneDateFormatter> surroundProvider) {
        return new AppearanceModelFactory(illuminantProvider, clockProvider, surroundProvider);
    }

    /**
     * Static, so generated code can call it without a factory instance; checkNotNullFromProvides
     * throws if the module method returns null.
     */
    public static ClickStreamEventMapper provideAppearanceModel(AliasProvider aliasProvider, DeviceInfo deviceInfo, TimeZoneDateFormatter timeZoneDateFormatter) {
        return Preconditions.checkNotNullFromProvides(ClickStreamMetricModule.INSTANCE.provideClickStreamEventMapper(aliasProvider, deviceInfo, timeZoneDateFormatter));
    }

    @Override
    public ClickStreamEventMapper get() {
        return provideAppearanceModel(this.illuminantProvider.get(), this.clockProvider.get(), this.surroundProvider.get());
    }
}
