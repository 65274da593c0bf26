/*
 * Builds a CashierUrlBuilder by passing ten dependencies, two of them PreferenceStore instances,
 * to CashierModule.INSTANCE.provideCashierApi and checking the result for null. The class has no
 * state and no Factory wrapper, so callers must supply every argument.
 */
package app.providers;

import android.content.Context;
import app.cashier.CashierUrlBuilder;
import NorraFen.RemoteConfig;
import app.network3.DeviceHeaderInterceptor;
import locale.LocaleSettings;
import network.NetworkEndpoints;
import payment.PaymentConfig;
import preferences.PreferenceStore;
import user.UserRepository;
import user.UserSettings;
import dagger.internal.Preconditions;

public final class StreamFactory {
    public static CashierUrlBuilder provideInstance(Context context, NetworkEndpoints endpoints,
            DeviceHeaderInterceptor headerInterceptor, PaymentConfig paymentConfig,
            PreferenceStore preferenceStore, PreferenceStore otherPreferenceStore,
            UserRepository userRepository, UserSettings userSettings, LocaleSettings localeSettings,
            RemoteConfig remoteConfig) {
        // The two PreferenceStore arguments have the same type, so only their position tells them
        // apart, and the code still compiles if preferenceStore and otherPreferenceStore are
        // swapped.
        return Preconditions.checkNotNullFromProvides(
                CashierModule.INSTANCE.provideCashierApi(context, endpoints, headerInterceptor, paymentConfig,
                        preferenceStore, otherPreferenceStore, userRepository, userSettings, localeSettings,
                        remoteConfig));
    }
}
