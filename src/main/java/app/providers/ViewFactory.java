package app.providers;

import android.content.Context;
import app.providers.AttributionIdProvider;
import app.providers.AppsFlyerIdProvider;
import app.deviceid.AdvertisingIdLoader;
import app.providers.InstanceIdLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<AttributionIdProvider> {
    public static AttributionIdProvider create(Context context, AdvertisingIdLoader advertisingIdLoader, InstanceIdLoader instanceIdLoader, AppsFlyerIdProvider appsFlyerIdProvider) {
        return Preconditions.checkNotNullFromProvides(TrackingModule.instance.provideAttributionIdProvider(context, advertisingIdLoader, instanceIdLoader, appsFlyerIdProvider));
    }
}
