/*
 * Supplies a CashierLauncher by pulling a Context, a CoroutineScope and an availability checker
 * from three providers and handing them to AppFactoryModule.provideBriroNiaController. Each get()
 * reads every provider afresh and builds a new result, and nothing is stored beyond the providers.
 */
package app.providers;

import android.content.Context;
import app.cashier.CashierViewModels;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.cashier.CashierLauncher;
import brironia.availability.BriroNiaAvailabilityChecker;

public final class ContextServiceFactory8 implements Factory<CashierLauncher> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScope> secondProvider;
    private final Provider<BriroNiaAvailabilityChecker> thirdProvider;

    private ContextServiceFactory8(
            Provider<Context> contextProvider,
            Provider<CoroutineScope> secondProvider,
            Provider<BriroNiaAvailabilityChecker> thirdProvider) {
        this.contextProvider = contextProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ContextServiceFactory8 create(
            Provider<Context> contextProvider,
            Provider<CoroutineScope> secondProvider,
            Provider<BriroNiaAvailabilityChecker> thirdProvider) {
        return new ContextServiceFactory8(contextProvider, secondProvider, thirdProvider);
    }

    public static CashierLauncher wrapValue(
            Context context,
            CoroutineScope appScope,
            BriroNiaAvailabilityChecker availabilityChecker) {
        // A null from the module method fails here with an exception rather than reaching the
        // class being injected.
        return Preconditions.checkNotNull(
                AppFactoryModule.INSTANCE.provideBriroNiaController(context, appScope, availabilityChecker)
        );
    }

    @Override
    public CashierLauncher get() {
        // Provider order must match the parameters of wrapValue: the context, then the scope, then
        // the checker. The three types differ, so swapping them would not compile.
        return wrapValue(
                this.contextProvider.get(),
                this.secondProvider.get(),
                this.thirdProvider.get()
        );
    }
}
