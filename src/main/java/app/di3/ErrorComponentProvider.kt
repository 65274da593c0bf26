package app.di3

import app.injection.CashierComponent as DepositComponent
import app.injection.depositBuilder

object ErrorComponentProvider : Lazy2<DepositComponent>() {

    override fun create() : DepositComponent {

        // This depends on the main component and creates it on first use.
        return MainComponentProvider
            .requireValue()
            .depositBuilder()
            .build()

    }

}
