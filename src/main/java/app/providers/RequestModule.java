package app.providers;

import android.content.Context;
import app.init.AppInitializer;
import app.loadingscreen.LoadingScreenState;
import appicon.AppIconPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule implements Factory<AppInitializer> {
    /**
     * Arguments go to AppModule.companion.createRequest in the same order, and the result passes
     * through checkNotNull.
     */
    public static AppInitializer provideRequest(Context context, CoroutineModels.CoroutineScope coroutineScope, LoadingScreenState loadingScreenState, AppIconPreferences appIconPreferences) {
        return Preconditions.checkNotNull(AppModule.companion.createRequest(context, coroutineScope, loadingScreenState, appIconPreferences));
    }
}
