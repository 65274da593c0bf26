/*
 * Builds the LocalesRepository for Dagger by delegating to LocalesModule.provideLocalesStore. The
 * four providers are stored at construction. Each get() resolves all four in a fixed order (locale
 * store, translation repository, resources loader, expiration validator) and passes them on. The
 * static provideLocales lets callers that already hold the four dependencies skip the providers. A
 * null from the module surfaces as a NullPointerException instead of reaching the injection site.
 */
package app.providers;

import app.locale.LocaleStore;
import app.locale.LocalesRepository;
import app.locale.TranslationRepository;
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader;
import app.validation.ExpirationValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocaleProviderFactory implements Factory<LocalesRepository> {
    private final Provider<LocaleStore> messagesProvider;
    private final Provider<TranslationRepository> bundleProvider;
    private final Provider<ResourcesLocalesLoader> localesLoaderProvider;
    private final Provider<ExpirationValidator> holderProvider;

    private LocaleProviderFactory(
    Provider<LocaleStore> messagesProvider,
    Provider<TranslationRepository> bundleProvider,
    Provider<ResourcesLocalesLoader> localesLoaderProvider, Provider<ExpirationValidator> holderProvider) {
        this.messagesProvider = messagesProvider;
        this.bundleProvider = bundleProvider;
        this.localesLoaderProvider = localesLoaderProvider;
        this.holderProvider = holderProvider;
    }

    /**
     * The constructor is private, so create is the only entry point. It stores the providers
     * without calling any of them, which leaves all resolution to get().
     */
    public static LocaleProviderFactory create(
    Provider<LocaleStore> messagesProvider,
    Provider<TranslationRepository> bundleProvider,
    Provider<ResourcesLocalesLoader> localesLoaderProvider, Provider<ExpirationValidator> holderProvider) {
        return new LocaleProviderFactory(messagesProvider, bundleProvider, localesLoaderProvider, holderProvider);
    }

    public static LocalesRepository provideLocales(LocaleStore messages, TranslationRepository bundle, ResourcesLocalesLoader localesLoader, ExpirationValidator holder) {
        return Preconditions.checkNotNull(
            LocalesModule.INSTANCE.provideLocalesStore(messages, bundle, localesLoader, holder));
    }

    @Override
    public LocalesRepository get() {
        return provideLocales(
                messagesProvider.get(), bundleProvider.get(), localesLoaderProvider.get(), holderProvider.get());
    }
}
