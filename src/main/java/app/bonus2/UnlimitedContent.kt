/*
 * Icon resource that the binder shows for UNLIMITED bonuses in place of progress.
 */
package app.bonus2

import androidx.annotation.DrawableRes

internal data class UnlimitedContent(@param:DrawableRes val icon: Int) : BonusContent
