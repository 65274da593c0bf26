// Stand-in for the Zendesk SDK's generated provider of its Json (not served here).
package zendesk.core.android.internal.di;

import dagger.internal.Factory;
import kotlinx.serialization.json.Json;

public final class KotlinxSerializationModule_ProvideJsonFactory implements Factory<Json> {
    private static final KotlinxSerializationModule_ProvideJsonFactory INSTANCE = new KotlinxSerializationModule_ProvideJsonFactory();

    @Override
    public Json get() {
        return provideJson();
    }

    public static KotlinxSerializationModule_ProvideJsonFactory create() {
        return INSTANCE;
    }

    public static Json provideJson() {
        return KotlinxSerializationModule.provideJson();
    }
}
