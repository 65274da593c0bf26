/*
 * Supplies a LotteryStorage built from a Context and a Gson instance by
 * ProviderFactories.Companion. get() resolves both providers on every call and delegates to the
 * static provide(), which rejects a null result.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.lottery.LotteryStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryModuleFactory implements Factory<LotteryStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    private LotteryModuleFactory(Provider<Context> provider, Provider<Gson> provider2) {
        this.contextProvider = provider;
        this.gsonProvider = provider2;
    }

    /**
     * The constructor is private, so this is the only public way to build the factory; it just
     * keeps the two providers for later get() calls.
     */
    public static LotteryModuleFactory create(Provider<Context> provider, Provider<Gson> provider2) {
        return new LotteryModuleFactory(provider, provider2);
    }

    public static LotteryStorage provide(Context context, Gson gson) {
        LotteryStorage lotteryStorage = ProviderFactories.Companion.provideLotteryRepository(context, gson);
        return Preconditions.checkNotNullFromProvides(lotteryStorage);
    }

    @Override
    public LotteryStorage get() {
        return provide(this.contextProvider.get(), this.gsonProvider.get());
    }
}
