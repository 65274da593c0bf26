/*
 * Defines three serializable singleton modes that say how a chosen asset is applied.
 */
package app.assets

import java.io.Serializable

sealed interface AssetSelectMode : Serializable {

    fun readResolve(): Any = this

    data object AddMode : AssetSelectMode

    data object ReplaceMode : AssetSelectMode

    data object StandbyMode : AssetSelectMode
}
