/*
 * Exposes only a static method. It passes six dependencies, including a CoroutineScope and a set
 * of RestrictionSink, to AppModule.provideUserAttributesTracker and returns the result as an
 * Initializer.
 */
package app.providers;

import app.install.InstallConversionStore;
import app.init.Initializer;
import java.util.Set;
import app.profile.UserProfileManager;
import NorraFen.RemoteConfig;
import V6tpPBIJYvpf8BlenCjGIZ3A.RestrictionSink;
import V6tpPBIJYvpf8BlenCjGIZ3A.UserAttributesMapper;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StreamConnectionFactory {
  /**
   * There is no Factory instance or provider here, so the caller must supply every argument; a
   * null result surfaces as a NullPointerException from checkNotNullFromProvides.
   */
  public static Initializer provideStreamConnection(UserProfileManager userProfileManager,
      RemoteConfig remoteConfigLoader,
      InstallConversionStore installConversionUseCase, CoroutineScope appScope,
      UserAttributesMapper userAttributesMapper, Set<RestrictionSink> set) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideUserAttributesTracker(userProfileManager, remoteConfigLoader, installConversionUseCase, appScope, userAttributesMapper, set));
  }
}
