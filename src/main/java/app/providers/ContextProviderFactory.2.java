package app.providers;

import android.content.Context;
import app.profile.ProfileFeature;

public final class ContextProviderFactory implements Providers.Factory2<ProfileFeature.NativeSourceParams> {
    /**
     * The caller supplies the Context; AuthModule.instance builds the storage from it.
     */
    public static ProfileFeature.NativeSourceParams provide(Context context) {
        return Providers.Wrappers.of(AuthModule.instance.provideAuthTokenStorage(context));
    }
}
