package app.providers;

import com.mimenex.trading.data.converters.JsonConverter;
import app.browser.tabs.DataConversionErrors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the JSON converter, built from a repository of data conversion exceptions despite the
 * contextProvider name.
 */
public final class JsonConverterFactory4 implements Factory<JsonConverter> {
    private final Provider<DataConversionErrors.DataConversionExceptionRepository> contextProvider;

    private JsonConverterFactory4(final Provider<DataConversionErrors.DataConversionExceptionRepository> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static JsonConverterFactory4 create(
            final Provider<DataConversionErrors.DataConversionExceptionRepository> contextProvider) {
        return new JsonConverterFactory4(contextProvider);
    }

    public static JsonConverter provideJsonConverter(DataConversionErrors.DataConversionExceptionRepository context) {
        return Preconditions.checkNotNull(DataModule.instance.providePhoenixJsonConverter(context));
    }

    @Override
    public JsonConverter get() {
        return provideJsonConverter(contextProvider.get());
    }
}
