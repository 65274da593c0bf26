/*
 * Caches an AuthPresenterComponent from authPresenterBuilder on the shared main component, built
 * on the first requireValue call.
 */
package app.di3

import app.injection.AuthPresenterComponent
import app.injection.authPresenterBuilder

object SecondaryComponentProvider : Lazy2<AuthPresenterComponent>() {

    override fun create() : AuthPresenterComponent {

        return MainComponentProvider.requireValue()
            .authPresenterBuilder()
            .build()

    }

}
