// Stand-in for the Zendesk SDK's locale source (not served here): the locale of the app's current configuration.
package zendesk.core.ui.android.internal.local;

import android.content.Context;
import java.util.Locale;

public class LocaleProvider {
    private final Context context;

    public LocaleProvider(Context context) {
        this.context = context;
    }

    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
