/*
 * Dagger factory that builds an InviteLinkBuilder on demand. get pulls one RemoteConfigReader and
 * one RemoteConfig from the injected providers and hands them through newInstance to
 * InviteFriendModule.provideInviteFriendLinksProvider. Only the providers are held, so each get
 * call runs the module method again.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import invitefriend2.InviteLinkBuilder;
import NorraFen.RemoteConfig;
import WellaRo.RemoteConfigReader;

public final class BinaryOpProvider implements Factory<InviteLinkBuilder> {
  private final Provider<RemoteConfigReader> webHostProvider;

  private final Provider<RemoteConfig> remoteConfigLoaderProvider;

  private BinaryOpProvider(Provider<RemoteConfigReader> webHostProvider,
      Provider<RemoteConfig> remoteConfigLoaderProvider) {
    this.webHostProvider = webHostProvider;
    this.remoteConfigLoaderProvider = remoteConfigLoaderProvider;
  }

  @Override
  public InviteLinkBuilder get() {
    return newInstance(webHostProvider.get(), remoteConfigLoaderProvider.get());
  }

  public static BinaryOpProvider create(Provider<RemoteConfigReader> webHostProvider,
      Provider<RemoteConfig> remoteConfigLoaderProvider) {
    return new BinaryOpProvider(webHostProvider, remoteConfigLoaderProvider);
  }

  public static InviteLinkBuilder newInstance(RemoteConfigReader webHostProvider,
      RemoteConfig remoteConfigLoader) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no null InviteLinkBuilder ever reaches the graph.
    return Preconditions.checkNotNullFromProvides(InviteFriendModule.INSTANCE.provideInviteFriendLinksProvider(webHostProvider, remoteConfigLoader));
  }
}
