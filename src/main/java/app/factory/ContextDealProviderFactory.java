package app.factory;

import android.content.Context;

import app.investment.Investment;
import app.money.MoneyFormatting;

/**
 * create returns the style from the module's sums mapper directly, not a factory. The Context is
 * passed on as given.
 */
public final class ContextDealProviderFactory implements ProviderUtils.Factory2<Investment.InvestmentStyle> {

    public static Investment.InvestmentStyle create(DealsModule module, Context context, MoneyFormatting.MoneyFormatter formatter) {
        return ProviderUtils.Preconditions.checkNotNull(
                module.provideActiveDealsSumsMapper(
                        context,
                        formatter
                )
        );
    }
}
