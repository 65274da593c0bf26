package app.cashier.factory;

import additionalfields.AdditionalFields.MaskConverter;
import di.Factory2;
import di.Preconditions;

public final class StoreFactory implements Factory2<MaskConverter> {
   /**
    * Takes no inputs. The MaskConverter is built entirely inside CashierModuleFactory.
    */
   public static MaskConverter create() {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createAdditionalInfoConverter());
   }
}
