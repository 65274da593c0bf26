/*
 * Exposes a single read-only tab type, which each implementation chooses.
 */
package S7gD8B2QutjMYmBjV78Sejo0eFr

import app.navigation.TabType

interface TabTypeProvider {

    val tabType: TabType
}
