// Stand-in for the Zendesk SDK's generated provider of LocaleProvider (not served here).
package zendesk.core.ui.android.internal.local;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
    private final Provider<Context> contextProvider;

    private LocaleProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocaleProvider get() {
        return newInstance(contextProvider.get());
    }

    public static LocaleProvider_Factory create(Provider<Context> contextProvider) {
        return new LocaleProvider_Factory(contextProvider);
    }

    public static LocaleProvider newInstance(Context context) {
        return new LocaleProvider(context);
    }
}
