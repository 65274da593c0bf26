/*
 * Supplies a DealsMetaGroupViewModel by passing the repository from its single provider to
 * DealsModule.provideDealsMetaGroupSelector and null-checking the result. Each get() fetches the
 * repository and calls the module again.
 */
package app.factory;

import deals.meta.DealsMetaGroupRepository;
import deals.meta.DealsMetaGroupViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProxyFactory implements Factory<DealsMetaGroupViewModel> {
  private final DealsModule source;

  private final Provider<DealsMetaGroupRepository> provider;

  private ProxyFactory(DealsModule source, Provider<DealsMetaGroupRepository> provider) {
    this.source = source;
    this.provider = provider;
  }

  @Override
  public DealsMetaGroupViewModel get() {
    return provideProxy(source, provider.get());
  }

  public static ProxyFactory create(DealsModule source,
      Provider<DealsMetaGroupRepository> provider) {
    return new ProxyFactory(source, provider);
  }

  public static DealsMetaGroupViewModel provideProxy(DealsModule instance,
      DealsMetaGroupRepository dealsMetaGroupRepository) {
    // A null from provideDealsMetaGroupSelector surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDealsMetaGroupSelector(dealsMetaGroupRepository));
  }
}
