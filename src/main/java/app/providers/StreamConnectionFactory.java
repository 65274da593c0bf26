package app.providers;

import app.providers.InstallConversionUseCase;
import di.Factory2;
import di.Preconditions;
import init.AppInitializer;
import java.util.Set;
import app.profile.UserProfileManager;
import app.providers.RemoteConfigLoader;
import V6tpPBIJYvpf8BlenCjGIZ3A.RestrictionSink;
import V6tpPBIJYvpf8BlenCjGIZ3A.UserAttributesMapper;
import app.providers.AppScope;

public final class StreamConnectionFactory implements Factory2<AppInitializer> {
  /**
   * Builds the AppInitializer from AppModule.createStreamConnection. The restriction sinks are
   * passed on as the Set received, together with the other five dependencies.
   */
  public static AppInitializer provideStreamConnection(UserProfileManager userProfileManager,
      RemoteConfigLoader remoteConfigLoader,
      InstallConversionUseCase installConversionUseCase, AppScope appScope,
      UserAttributesMapper userAttributesMapper, Set<RestrictionSink> set) {
    return Preconditions.checkNotNullFromProvides(AppModule.companion.createStreamConnection(userProfileManager, remoteConfigLoader, installConversionUseCase, appScope, userAttributesMapper, set));
  }
}
