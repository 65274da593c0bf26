package app.providers;

import android.content.Context;
import app.providers.AttributionIdProvider;
import app.money.AliasProvider;
import app.deviceid.AdvertisingIdLoader;
import app.identity.FirebaseInstanceIdLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<AttributionIdProvider> {
    public static AttributionIdProvider create(Context context, AdvertisingIdLoader advertisingIdLoader, FirebaseInstanceIdLoader instanceIdLoader, AliasProvider appsFlyerIdProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingModule.instance.provideAttributionIdProvider(context, advertisingIdLoader, instanceIdLoader, appsFlyerIdProvider));
    }
}
