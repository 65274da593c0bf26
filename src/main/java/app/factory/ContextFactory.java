/*
 * Builds a DealDetailMapper by passing a Context, a DateFormatter and a MoneyFormatter to the
 * given DealsModule's provideDealDetailMapper method.
 */
package app.factory;

import android.content.Context;
import app.dealdetail.DealDetailMapper;
import app.datetime.DateFormatter;
import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory {
    public static DealDetailMapper create(DealsModule client,
                                          Context context,
                                          DateFormatter dateFormatter,
                                          MoneyFormatter moneyFormatter) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null mapper.
        return Preconditions.checkNotNullFromProvides(client.provideDealDetailMapper(context, dateFormatter, moneyFormatter));
    }
}
