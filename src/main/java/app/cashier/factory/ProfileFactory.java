package app.cashier.factory;

import android.content.Context;

import additionalfields.AdditionalFields.AdditionalInfoFieldMapper;
import additionalfields.AdditionalFields.MaskConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<AdditionalInfoFieldMapper> {
   /**
    * The AdditionalInfoFieldMapper comes from createAdditionalInfoFormatter, which takes the
    * context and the mask converter as given.
    */
   public static AdditionalInfoFieldMapper create(Context context, MaskConverter maskConverter) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createAdditionalInfoFormatter(context, maskConverter));
   }
}
