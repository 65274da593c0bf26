/*
 * Dagger factory that supplies a WhatsNewRepository by handing a WhatsNewRepository2 to
 * WhatsNewFactory.INSTANCE.createWhatsNewRepository; the instance keeps only the provider, and
 * get() resolves it afresh each time.
 */
package app.providers;

import app.whatsnew2.WhatsNewRepository;
import app.whatsnew2.WhatsNewRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProxyEntityFactory implements Factory<WhatsNewRepository> {
  private final Provider<WhatsNewRepository2> provider;

  private ProxyEntityFactory(Provider<WhatsNewRepository2> provider) {
    this.provider = provider;
  }

  public static ProxyEntityFactory create(Provider<WhatsNewRepository2> provider) {
    return new ProxyEntityFactory(provider);
  }

  public static WhatsNewRepository provideEntity(WhatsNewRepository2 viewModel) {
    return Preconditions.checkNotNull(WhatsNewFactory.INSTANCE.createWhatsNewRepository(viewModel));
  }

  @Override
  public WhatsNewRepository get() {
    // Each get() asks the provider again, so whether the WhatsNewRepository2 is shared depends on
    // that provider's scoping.
    return provideEntity(provider.get());
  }
}
