/*
 * Builds LocaleSettings for dependency injection from a Context, a LocaleProvider and a boolean
 * flag. get() draws each value from its own provider every time it runs.
 */
package app.providers2;

import android.content.Context;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocaleSettingsFactory implements Factory<LocaleSettings> {
    private final Provider<Context> contextProvider;
    private final Provider<LocaleProvider> localeProvider;
    /**
     * Boxed because providers hold objects; get() unboxes it before construction.
     */
    private final Provider<Boolean> enabledProvider;

    private LocaleSettingsFactory(Provider<Context> contextProvider, Provider<LocaleProvider> localeProvider, Provider<Boolean> enabledProvider) {
        this.contextProvider = contextProvider;
        this.localeProvider = localeProvider;
        this.enabledProvider = enabledProvider;
    }

    public static LocaleSettingsFactory create(Provider<Context> contextProvider, Provider<LocaleProvider> localeProvider, Provider<Boolean> enabledProvider) {
        return new LocaleSettingsFactory(contextProvider, localeProvider, enabledProvider);
    }

    /**
     * Takes a primitive boolean, so callers with a plain value skip the boxing that get() undoes.
     */
    public static LocaleSettings newInstance(Context context, LocaleProvider provider, boolean enabled) {
        return new LocaleSettings(context, provider, enabled);
    }

    @Override
    public LocaleSettings get() {
        // booleanValue() unboxes the flag, so a provider returning null makes get() throw
        // NullPointerException before any LocaleSettings is built.
        return newInstance(this.contextProvider.get(), this.localeProvider.get(), this.enabledProvider.get().booleanValue());
    }
}
