package app.providers;

import com.mimenex.trading.data.converters.JsonConverter;
import app.browser.tabs.DataConversionErrors;

/**
 * Supplies the JSON converter, built from a repository of data conversion exceptions despite the
 * contextProvider name.
 */
public final class JsonConverterFactory4 implements ProviderUtils.Factory2<JsonConverter> {
    private final ProviderUtils.Provider<DataConversionErrors.DataConversionExceptionRepository> contextProvider;

    private JsonConverterFactory4(final ProviderUtils.Provider<DataConversionErrors.DataConversionExceptionRepository> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static JsonConverterFactory4 create(
            final ProviderUtils.Provider<DataConversionErrors.DataConversionExceptionRepository> contextProvider) {
        return new JsonConverterFactory4(contextProvider);
    }

    public static JsonConverter provideJsonConverter(DataConversionErrors.DataConversionExceptionRepository context) {
        return ProviderUtils.Preconditions.checkNotNull(DataModule.instance.providePhoenixJsonConverter(context));
    }

    @Override
    public JsonConverter get() {
        return provideJsonConverter(contextProvider.get());
    }
}
