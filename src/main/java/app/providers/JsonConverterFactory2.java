/*
 * Supplies a JsonConverter built by DataModule.INSTANCE from a DataConversionExceptionRepository,
 * which is taken from a provider each time get is called.
 */
package app.providers;

import com.mimenex.trading.data.converters.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.DataConversionExceptionRepository;

public final class JsonConverterFactory2 implements Factory<JsonConverter> {
    private final Provider<DataConversionExceptionRepository> provider;

    private JsonConverterFactory2(Provider<DataConversionExceptionRepository> provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so this is the only way to build the factory; the provider is
     * stored, not queried, so no repository is created here.
     */
    public static JsonConverterFactory2 create(Provider<DataConversionExceptionRepository> provider) {
        return new JsonConverterFactory2(provider);
    }

    /**
     * Callers that already hold a repository can call this directly without the factory object; a
     * null converter from the module makes checkNotNull throw a NullPointerException.
     */
    public static JsonConverter provide(DataConversionExceptionRepository dataConversionExceptionRepository) {
        return Preconditions.checkNotNull(DataModule.INSTANCE.provideDateJsonConverter(dataConversionExceptionRepository));
    }

    @Override
    public JsonConverter get() {
        return provide(this.provider.get());
    }
}
