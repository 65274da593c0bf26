/*
 * Supplies an Initializer from AppModule.Companion.provideLogPrinters, with get() always passing
 * null for the printer list, so the module receives no printers through this factory.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import logging.LogPrinter;
import app.init.Initializer;

public final class ListItemsProvider implements Factory<Initializer> {
    @Override
    public Initializer get() {
        return provideListItems(null);
    }

    public static Initializer provideListItems(List<LogPrinter> printers) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideLogPrinters(printers));
    }
}
