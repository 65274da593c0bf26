/*
 * Adapts ProfitInfoComponent to the IxdaRexViewModel.Factory interface by forwarding each create
 * call to buildInfo.
 */
package com.mimenex.trading.modules.cyraZo.info;



import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
public final class ProfitInfoProvider implements IxdaRexViewModel.Factory {
  private final ProfitInfoComponent component;

  ProfitInfoProvider(ProfitInfoComponent component) {

    this.component = component;
  }

  /**
   * InstanceFactory wraps this single adapter, so every get() on the returned Provider yields the
   * same object.
   */
  public static Provider<IxdaRexViewModel.Factory> createProvider(ProfitInfoComponent component) {
    return InstanceFactory.create(new ProfitInfoProvider(component));
  }

  @Override
  public IxdaRexViewModel create(IxdaRexScreen.ActionType actionType, String times) {
    return component.buildInfo(actionType, times);
  }
}
