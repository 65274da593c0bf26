/*
 * Supplies a RestrictionChecker built by VipPaywallProviders from a set of restrictions and a
 * RestrictionSorter. The set arrives through its own provider, so get receives whatever set that
 * provider returns at call time.
 */
package app.providers;

import java.util.Set;
import restriction.Restriction;
import restriction.RestrictionChecker;
import restriction.RestrictionSorter;
import restriction.RestrictionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetValueFactory2 implements Factory<RestrictionChecker> {

  /**
   * Gives the complete set handed to VipPaywallProviders together with the sorter from
   * valueProvider.
   */
  private final Provider<Set<Restriction<RestrictionData>>> setProvider;
  private final Provider<RestrictionSorter> valueProvider;

  private SetValueFactory2(
      Provider<Set<Restriction<RestrictionData>>> setProvider,
      Provider<RestrictionSorter> valueProvider) {
    this.setProvider = setProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public RestrictionChecker get() {
    return newInstance(setProvider.get(), valueProvider.get());
  }

  public static SetValueFactory2 create(
      Provider<Set<Restriction<RestrictionData>>> setProvider,
      Provider<RestrictionSorter> valueProvider) {
    return new SetValueFactory2(setProvider, valueProvider);
  }

  /**
   * Callable directly with a ready set and sorter; get routes through here too.
   */
  public static RestrictionChecker newInstance(Set<Restriction<RestrictionData>> set, RestrictionSorter restrictionComparator) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(VipPaywallProviders.INSTANCE.createRestrictionsFilter(set, restrictionComparator));
  }
}
