/*
 * Provides a TelegramChatConfig by taking a Gson and a RemoteConfig from their providers on each
 * get() call. It passes both to SupportProvidersModule.INSTANCE.provideTelegramChatConfig and
 * throws if the result is null.
 */
package app.providers;

import NorraFen.RemoteConfig;
import com.google.gson.Gson;
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelegramChatConfigFactory implements Factory<TelegramChatConfig> {
    private final Provider<Gson> gson;
    private final Provider<RemoteConfig> settingsSource;

    private TelegramChatConfigFactory(Provider<Gson> gson, Provider<RemoteConfig> settingsSource) {
        this.gson = gson;
        this.settingsSource = settingsSource;
    }

    @Override
    public TelegramChatConfig get() {
        return provideChatConfig(gson.get(), settingsSource.get());
    }

    public static TelegramChatConfigFactory create(Provider<Gson> gson, Provider<RemoteConfig> settingsSource) {
        return new TelegramChatConfigFactory(gson, settingsSource);
    }

    /**
     * Parameter order, Gson then RemoteConfig, matches the module method. Callers with resolved
     * values can invoke it directly.
     */
    public static TelegramChatConfig provideChatConfig(Gson gson, RemoteConfig remoteConfig) {
        return Preconditions.checkNotNullFromProvides(SupportProvidersModule.INSTANCE.provideTelegramChatConfig(gson, remoteConfig));
    }
}
