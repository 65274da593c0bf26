/*
 * Builds an AdditionalInfoFieldMapper from an Android context and a MaskConverter through
 * CashierModuleFactory.createAdditionalInfoFormatter, rejecting a null result with
 * NullPointerException.
 */
package app.cashier.factory;

import android.content.Context;

import additionalfields.AdditionalInfoFieldMapper;
import additionalfields.MaskConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory {
   public static AdditionalInfoFieldMapper create(Context context, MaskConverter maskConverter) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createAdditionalInfoFormatter(context, maskConverter));
   }
}
