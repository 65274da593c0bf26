/*
 * Satisfies LazyProvider by handing back the single ScreenComponentProvider holder on every call.
 */
package app.di3

class ComponentProvider : LazyProvider {

    override fun create() : Lazy2<*> {

        return ScreenComponentProvider

    }

}
