package app.providers;

import android.content.Context;
import cashier.CashierUrlBuilder;
import config.RemoteConfig;
import app.network3.DeviceHeaderInterceptor;
import locale.LocaleSettings;
import network.NetworkEndpoints;
import payment.PaymentConfig;
import preferences.PreferenceStore;
import user.UserRepository;
import user.UserSettings;

public final class StreamFactory implements dO3sh1eCQPa.z9Dv4niie8ki<CashierUrlBuilder> {
    /**
     * preferenceStore and otherPreferenceStore share a type, so swapping them still compiles.
     * Their order must match provideCashierApi's parameters. All ten arguments are passed straight
     * through in declared order.
     */
    public static CashierUrlBuilder provideInstance(Context context, NetworkEndpoints endpoints,
            DeviceHeaderInterceptor headerInterceptor, PaymentConfig paymentConfig,
            PreferenceStore preferenceStore, PreferenceStore otherPreferenceStore,
            UserRepository userRepository, UserSettings userSettings, LocaleSettings localeSettings,
            RemoteConfig remoteConfig) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(
                CashierModule.INSTANCE.provideCashierApi(context, endpoints, headerInterceptor, paymentConfig,
                        preferenceStore, otherPreferenceStore, userRepository, userSettings, localeSettings,
                        remoteConfig));
    }
}
