/*
 * Obtains an ActiveDealsSumsMapper from a DealsModule, passing the Context and MoneyFormatter, and
 * throws NullPointerException instead of returning null.
 */
package app.factory;

import android.content.Context;

import app.investment.ActiveDealsSumsMapper;
import app.money.MoneyFormatter;
import dagger.internal.Preconditions;

public final class ContextDealProviderFactory {

    public static ActiveDealsSumsMapper create(DealsModule module, Context context, MoneyFormatter formatter) {
        return Preconditions.checkNotNull(
                module.provideActiveDealsSumsMapper(
                        context,
                        formatter
                )
        );
    }
}
