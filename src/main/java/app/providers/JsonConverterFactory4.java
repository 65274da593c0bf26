/*
 * Supplies a JsonConverter from DataModule.INSTANCE.providePhoenixJsonConverter, fed with the
 * DataConversionExceptionRepository held by its single provider. Each get() reads the provider and
 * builds the converter anew, with no caching in this class.
 */
package app.providers;

import com.mimenex.trading.data.converters.JsonConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.DataConversionExceptionRepository;

public final class JsonConverterFactory4 implements Factory<JsonConverter> {
    private final Provider<DataConversionExceptionRepository> contextProvider;

    private JsonConverterFactory4(final Provider<DataConversionExceptionRepository> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static JsonConverterFactory4 create(
            final Provider<DataConversionExceptionRepository> contextProvider) {
        return new JsonConverterFactory4(contextProvider);
    }

    public static JsonConverter provideJsonConverter(DataConversionExceptionRepository context) {
        // checkNotNull turns a null converter from the module into an immediate
        // NullPointerException rather than letting null reach the injection site.
        return Preconditions.checkNotNull(DataModule.INSTANCE.providePhoenixJsonConverter(context));
    }

    @Override
    public JsonConverter get() {
        return provideJsonConverter(contextProvider.get());
    }
}
