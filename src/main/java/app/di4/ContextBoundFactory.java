package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import WellaRo.RemoteConfigReader;
import app.quavevik.AccountLauncher;

/**
 * Factory for {@link QuaveVik.AccountLauncher}
 */
public final class ContextBoundFactory implements Factory<AccountLauncher> {

    /**
     * Creates an AccountLauncher through the support module
     *
     * @return the checked module result
     */
    public static AccountLauncher provideValue(final Context first, final RemoteConfigReader second) {
        // This static method is the only working way to obtain an AccountLauncher from this class.
        return Preconditions.checkNotNull(SupportFactory.INSTANCE.provideQuaveVikLauncher(first, second));
    }

    // This factory holds no providers, so it cannot supply a value by itself
    @Override
    public AccountLauncher get() {
        // Always throws, so any caller that goes through get() fails at runtime.
        throw new UnsupportedOperationException();
    }
}
