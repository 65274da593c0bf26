package app.providers;

import com.mimenex.trading.data.converters.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JsonConverterFactory2 implements Factory<JsonConverter> {
    private final Provider<AppPrefs.DataConversionExceptionRepository> provider;

    private JsonConverterFactory2(Provider<AppPrefs.DataConversionExceptionRepository> provider) {
        this.provider = provider;
    }

    public static JsonConverterFactory2 create(Provider<AppPrefs.DataConversionExceptionRepository> provider) {
        return new JsonConverterFactory2(provider);
    }

    /**
     * Static so code that already holds the repository can build the converter without a factory.
     * get() delegates here.
     */
    public static JsonConverter provide(AppPrefs.DataConversionExceptionRepository dataConversionExceptionRepository) {
        return Preconditions.checkNotNull(DataModule.instance.provideDateJsonConverter(dataConversionExceptionRepository));
    }

    @Override
    public JsonConverter get() {
        // Takes the repository from its provider on every call. Nothing is cached in this class.
        return provide(this.provider.get());
    }
}
