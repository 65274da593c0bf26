/*
 * Static helper that builds an InstallRequestFactory through TrackingModule's attribution
 * provider, forwarding the context and three identifier sources unchanged and throwing
 * NullPointerException if the module returns null.
 */
package app.providers;

import android.content.Context;
import app.install.InstallRequestFactory;
import app.money.AliasProvider;
import app.identity.AdvertisingIdLoader;
import app.identity.FirebaseInstanceIdLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory {
    public static InstallRequestFactory create(Context context, AdvertisingIdLoader advertisingIdLoader, FirebaseInstanceIdLoader instanceIdLoader, AliasProvider appsFlyerIdProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideAttributionIdProvider(context, advertisingIdLoader, instanceIdLoader, appsFlyerIdProvider));
    }
}
