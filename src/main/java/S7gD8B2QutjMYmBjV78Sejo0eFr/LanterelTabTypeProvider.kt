package S7gD8B2QutjMYmBjV78Sejo0eFr

import app.navigation.TabType

/**
 * Every read returns the same constant lanterel tab.
 */
class LanterelTabTypeProvider : TabTypeProvider {

    override val tabType: TabType
        get() = TabType.LANTEREL
}
