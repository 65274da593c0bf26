package app.factory;

import deals.meta.DealsMetaGroupRepository;
import deals.meta.MetaGroupSelector;

/**
 * Builds MetaGroupSelector through DealsModule.provideMetaGroupSelector and caches nothing, so
 * each get() returns whatever the module gives for the current repository.
 */
public final class ProxyFactory implements dO3sh1eCQPa.z9Dv4niie8ki<MetaGroupSelector> {
  private final DealsModule source;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DealsMetaGroupRepository> provider;

  private ProxyFactory(DealsModule source, dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DealsMetaGroupRepository> provider) {
    this.source = source;
    this.provider = provider;
  }

  @Override
  public MetaGroupSelector get() {
    return provideProxy(source, provider.get());
  }

  public static ProxyFactory create(DealsModule source,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DealsMetaGroupRepository> provider) {
    return new ProxyFactory(source, provider);
  }

  /**
   * Static so a caller already holding the repository can skip the provider.
   */
  public static MetaGroupSelector provideProxy(DealsModule instance,
      DealsMetaGroupRepository dealsMetaGroupRepository) {
    return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(instance.provideMetaGroupSelector(dealsMetaGroupRepository));
  }
}
