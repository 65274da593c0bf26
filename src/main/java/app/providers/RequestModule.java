package app.providers;

import android.content.Context;
import app.init.Initializer;
import app.loadingscreen.LoadingScreenState;
import appicon.AppIconPreferences;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class RequestModule {
    /**
     * Arguments go to AppModule.companion.createRequest in the same order, and the result passes
     * through checkNotNull.
     */
    public static Initializer provideRequest(Context context, CoroutineScope coroutineScope, LoadingScreenState loadingScreenState, AppIconPreferences appIconPreferences) {
        return Preconditions.checkNotNull(AppModule.companion.createRequest(context, coroutineScope, loadingScreenState, appIconPreferences));
    }
}
