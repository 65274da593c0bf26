/*
 * Exposes one static helper that builds an Initializer through
 * AppModule.Companion.provideAppIconSwitcher. It passes on the Context, scope,
 * MaintenanceStateChecker and AppIconPreferences in the order it receives them.
 */
package app.providers;

import android.content.Context;
import app.init.Initializer;
import app.loadingscreen.MaintenanceStateChecker;
import appicon.AppIconPreferences;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class RequestModule {
    public static Initializer provideRequest(Context context, CoroutineScope coroutineScope, MaintenanceStateChecker loadingScreenState, AppIconPreferences appIconPreferences) {
        // Throws NullPointerException if the companion method returns null.
        return Preconditions.checkNotNull(AppModule.Companion.provideAppIconSwitcher(context, coroutineScope, loadingScreenState, appIconPreferences));
    }
}
