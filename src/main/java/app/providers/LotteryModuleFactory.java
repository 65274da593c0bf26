package app.providers;

import android.content.Context;

import app.inject.Factory2;
import app.inject.Provider;
import app.inject.Wrappers;
import com.google.gson.Gson;
import com.mimenex.trading.modules.lottery.LotteryStorage;

public final class LotteryModuleFactory implements Factory2<LotteryStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    private LotteryModuleFactory(Provider<Context> provider, Provider<Gson> provider2) {
        this.contextProvider = provider;
        this.gsonProvider = provider2;
    }

    public static LotteryModuleFactory create(Provider<Context> provider, Provider<Gson> provider2) {
        return new LotteryModuleFactory(provider, provider2);
    }

    /**
     * Both arguments go to ProviderFactories unchanged. This class adds no default Context or
     * Gson.
     */
    public static LotteryStorage provide(Context context, Gson gson) {
        LotteryStorage lotteryStorage = ProviderFactories.INSTANCE.createLotteryStorage(context, gson);
        return Wrappers.wrap(lotteryStorage);
    }

    @Override
    public LotteryStorage get() {
        // Each get() creates a new LotteryStorage from freshly resolved Context and Gson
        // providers.
        return provide(this.contextProvider.get(), this.gsonProvider.get());
    }
}
