/*
 * Caches a ScreenComponent built through screenBuilder on the shared main component; resetting
 * this holder leaves the main component cached.
 */
package app.di3

import app.injection.ScreenComponent
import app.injection.screenBuilder

object ScreenComponentProvider : Lazy2<ScreenComponent>() {

    override fun create() : ScreenComponent {

        return  MainComponentProvider
            .requireValue()
            .screenBuilder()
            .build()

    }

}
