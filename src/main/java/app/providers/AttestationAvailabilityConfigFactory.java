/*
 * Builds the AttestationAvailabilityConfig by passing a Gson instance, the RemoteConfig and the
 * SignUpGuard to AuthModule's provider method. The three providers are stored at construction, and
 * each is resolved again on every get(), so the factory itself keeps no built config between
 * calls.
 */
package app.providers;

import app.auth.SignUpGuard;
import com.google.gson.Gson;
import com.mimenex.trading.models.auth.AttestationAvailabilityConfig;
import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AttestationAvailabilityConfigFactory implements Factory<AttestationAvailabilityConfig> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfig> getConfigProvider;

  private final Provider<SignUpGuard> accessPolicyProvider;

  private AttestationAvailabilityConfigFactory(
      Provider<Gson> gsonProvider,
      Provider<RemoteConfig> getConfigProvider,
      Provider<SignUpGuard> accessPolicyProvider) {
    this.gsonProvider = gsonProvider;
    this.getConfigProvider = getConfigProvider;
    this.accessPolicyProvider = accessPolicyProvider;
  }

  public static AttestationAvailabilityConfigFactory create(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> getConfigProvider,
      Provider<SignUpGuard> accessPolicyProvider) {
    return new AttestationAvailabilityConfigFactory(gsonProvider, getConfigProvider, accessPolicyProvider);
  }

  public static AttestationAvailabilityConfig provideAttestationAvailabilityConfig(Gson gson,
      RemoteConfig getConfig, SignUpGuard accessPolicy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers get either a non-null config or an exception.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAttestationAvailabilityConfig(gson, getConfig, accessPolicy));
  }

  @Override
  public AttestationAvailabilityConfig get() {
    // Arguments are resolved in the order gson, remote config, guard, matching the parameter order
    // of the static method.
    return provideAttestationAvailabilityConfig(gsonProvider.get(), getConfigProvider.get(), accessPolicyProvider.get());
  }
}
