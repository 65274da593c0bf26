package app.status

import android.content.Context
import android.graphics.drawable.Drawable
import app.resources.compat.AppResources
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status

/**
 * Each when lists every Status.Name without else, so adding a name breaks compilation until all
 * three mappings cover it.
 */
object StatusIconMapper {
    /**
     * Получить ресурс иконки профиля по названию статуса
     * 
     * @param statusName название статуса
     * @return ID ресурса drawable для иконки профиля
     */
    fun getProfileIconRes(statusName: String): Int {
        val status = Status.Name.fromValue(statusName)
        return when (status) {
            Status.Name.FREE -> R.drawable.ic_profile_free
            Status.Name.STANDARD -> R.drawable.ic_profile_standard
            Status.Name.GOLD -> R.drawable.ic_profile_gold
            Status.Name.VIP -> R.drawable.ic_profile_vip
            Status.Name.PREMIUM -> R.drawable.ic_profile_vip // Для premium используем VIP
        }
    }

    /**
     * Получить Drawable иконки статуса размера 40 по названию статуса
     */
    fun getStatusDrawable(context: Context, status: String): Drawable? {
        // Always uses the size-40 icon. The result is nullable, so callers must handle null.
        return AppResources.getCachedDrawable(context, getStatusIcon40(status))
    }

    /**
     * Получить иконку статуса размера 40 по названию статуса
     * 
     * @param statusName название статуса
     * @return ID ресурса drawable для иконки размера 40
     */
    fun getStatusIcon40(statusName: String): Int {
        val status = Status.Name.fromValue(statusName)
        return when (status) {
            Status.Name.FREE -> R.drawable.ic_status_free_40
            Status.Name.STANDARD -> R.drawable.ic_status_standard_40
            Status.Name.GOLD -> R.drawable.ic_status_gold_40
            Status.Name.VIP -> R.drawable.ic_status_vip_40
            Status.Name.PREMIUM -> R.drawable.ic_status_premium_40
        }
    }

    /**
     * Получить иконку статуса размера 14 по названию статуса
     * 
     * @param statusName название статуса
     * @return ID ресурса drawable для иконки размера 14
     */
    fun getStatusIcon14(statusName: String): Int {
        // Same name-to-icon mapping as getStatusIcon40, but at size 14. Keep the two in step when
        // adding icons.
        val status = Status.Name.fromValue(statusName)
        return when (status) {
            Status.Name.FREE -> R.drawable.ic_status_free_14
            Status.Name.STANDARD -> R.drawable.ic_status_standard_14
            Status.Name.GOLD -> R.drawable.ic_status_gold_14
            Status.Name.VIP -> R.drawable.ic_status_vip_14
            Status.Name.PREMIUM -> R.drawable.ic_status_premium_14
        }
    }
}
