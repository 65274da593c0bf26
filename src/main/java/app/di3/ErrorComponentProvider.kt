/*
 * Caches a CashierComponent built through depositBuilder on the shared main component, and creates
 * that main component first if it isn't cached yet.
 */
package app.di3

import app.injection.CashierComponent
import app.injection.depositBuilder

object ErrorComponentProvider : Lazy2<CashierComponent>() {

    override fun create() : CashierComponent {

        return MainComponentProvider
            .requireValue()
            .depositBuilder()
            .build()

    }

}
