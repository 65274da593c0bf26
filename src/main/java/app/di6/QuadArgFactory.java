/*
 * Supplies a SessionController to Dagger by combining four dependencies: a CoroutineScope, a
 * ConnectionManager, a CombinedLoadingState and a DealsListManager. create stores the four
 * providers through the private constructor; get pulls one value from each and passes them to the
 * static provide. provide forwards them to AssetTabItem.INSTANCE.provideConnectionStateController
 * and rejects a null result. Code that already holds the four values can call provide directly and
 * skip the providers.
 */
package app.di6;

import kotlinx.coroutines.CoroutineScope;
import app.loading.CombinedLoadingState;
import app.network4.ConnectionManager;
import app.network4.SessionController;
import app.trades.ui.DealsListManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class QuadArgFactory
        implements Factory<SessionController> {

    private final Provider<CoroutineScope> firstProvider;

    private final Provider<ConnectionManager> secondProvider;

    private final Provider<CombinedLoadingState> thirdProvider;

    private final Provider<DealsListManager> fourthProvider;

    private QuadArgFactory(
            Provider<CoroutineScope> firstProvider,
            Provider<ConnectionManager> secondProvider,
            Provider<CombinedLoadingState> thirdProvider,
            Provider<DealsListManager> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static QuadArgFactory create(
            Provider<CoroutineScope> firstProvider,
            Provider<ConnectionManager> secondProvider,
            Provider<CombinedLoadingState> thirdProvider,
            Provider<DealsListManager> fourthProvider) {
        return new QuadArgFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Parameter order matches the provider fields and the module method; because all four types
     * differ, swapping two arguments would not compile.
     */
    public static SessionController provide(CoroutineScope scope,
                                           ConnectionManager connectionManager,
                                           CombinedLoadingState combinedLoadingState,
                                           DealsListManager dealsListManager) {
        return Preconditions.checkNotNull(
                AssetTabItem.INSTANCE.provideConnectionStateController(scope,
                        connectionManager,
                        combinedLoadingState,
                        dealsListManager));
    }

    /**
     * No memoisation here: each invocation does four provider lookups and one module call.
     */
    @Override
    public SessionController get() {
        return provide(firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
