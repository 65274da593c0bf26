/*
 * Turns a LotteryRepository provider into LotteryNotifications by passing the repository to
 * LotteryModule.provideLotteryRepositoryUseCase on each get().
 */
package app.lottery.di;

import com.mimenex.trading.modules.lottery.LotteryRepository;
import com.mimenex.trading.modules.lottery.LotteryNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LotteryProviderFactory implements Factory<LotteryNotifications> {

    private final Provider<LotteryRepository> drawProvider;

    private LotteryProviderFactory(Provider<LotteryRepository> repositoryProvider) {
        this.drawProvider = repositoryProvider;
    }

    public static LotteryProviderFactory create(Provider<LotteryRepository> repositoryProvider) {
        return new LotteryProviderFactory(repositoryProvider);
    }

    /**
     * Usable without a provider. checkNotNullFromProvides rejects a null return from the module
     * method with a NullPointerException.
     */
    public static LotteryNotifications provideInstance(LotteryRepository repository) {
        return Preconditions.checkNotNullFromProvides(
                LotteryModule.INSTANCE.provideLotteryRepositoryUseCase(repository));
    }

    @Override
    public LotteryNotifications get() {
        // The repository is fetched on every call, so this factory keeps no instance of its own.
        return provideInstance(drawProvider.get());
    }
}
