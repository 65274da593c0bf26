package app.providers;

import java.util.Set;
import restriction.Restriction;
import restriction.RestrictionChecker;
import restriction.RestrictionComparator;
import restriction.RestrictionData;

/**
 * Combines a set of restrictions with a comparator into a checker through VipPaywallProviders.
 * Both providers are read again on each get call.
 */
public final class SetValueFactory2 implements ProviderUtils.Factory2<RestrictionChecker> {

  private final ProviderUtils.Provider<Set<Restriction<RestrictionData>>> setProvider;
  private final ProviderUtils.Provider<RestrictionComparator> valueProvider;

  private SetValueFactory2(
      ProviderUtils.Provider<Set<Restriction<RestrictionData>>> setProvider,
      ProviderUtils.Provider<RestrictionComparator> valueProvider) {
    this.setProvider = setProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public RestrictionChecker get() {
    return newInstance(setProvider.get(), valueProvider.get());
  }

  public static SetValueFactory2 create(
      ProviderUtils.Provider<Set<Restriction<RestrictionData>>> setProvider,
      ProviderUtils.Provider<RestrictionComparator> valueProvider) {
    return new SetValueFactory2(setProvider, valueProvider);
  }

  /**
   * The set is handed on as given and is not filtered here, so an empty set reaches the module
   * unchanged.
   */
  public static RestrictionChecker newInstance(Set<Restriction<RestrictionData>> set, RestrictionComparator restrictionComparator) {
    return ProviderUtils.Preconditions.checkNotNull(VipPaywallProviders.INSTANCE.createRestrictionsFilter(set, restrictionComparator));
  }
}
