package app.providers;

import android.content.Context;
import app.profile.ProfileFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<ProfileFeature.NativeSourceParams> {
    /**
     * The caller supplies the Context; AuthModule.instance builds the storage from it.
     */
    public static ProfileFeature.NativeSourceParams provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthTokenStorage(context));
    }
}
