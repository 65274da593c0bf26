package app.factory;

import android.content.Context;

import app.brivitec.Investment;
import app.money.MoneyFormatting;
import dagger.internal.Preconditions;

/**
 * create returns the style from the module's sums mapper directly, not a factory. The Context is
 * passed on as given.
 */
public final class ContextDealProviderFactory {

    public static Investment.InvestmentStyle create(DealsModule module, Context context, MoneyFormatting.MoneyFormatter formatter) {
        return Preconditions.checkNotNull(
                module.provideActiveDealsSumsMapper(
                        context,
                        formatter
                )
        );
    }
}
