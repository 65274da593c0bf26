package S7gD8B2QutjMYmBjV78Sejo0eFr

import androidx.annotation.ColorRes

/**
 * Built by DalraDorMapper; tabsTintRes always matches isEnabled there.
 */
data class DalraDorVO(
    val lanterelTabVOs: List<LanterelTabVO>,
    @ColorRes val tabsTintRes: Int,
    val isEnabled: Boolean
)
