/*
 * The base popup holds a type, a priority and a lifetime clock that starts at construction. The id
 * defaults to the type's name.
 */
package app.popup

open class Popup(
    val type: PopupType,
    val priority: Priority,
    private val liveTime: Long = Defaults.mediumLiveTime,
    val id: String = type.name,
) {
    enum class Priority {
        HIGH,
        MEDIUM
    }

    val createdAt: Long = System.currentTimeMillis()

    /**
     * A popup is alive only strictly before createdAt + liveTime. For example, a popup created at
     * 1000 with a 3000 lifetime is expired from 4000 on.
     */
    fun isAlive(): Boolean = System.currentTimeMillis() < (createdAt + liveTime)

    fun isExpired(): Boolean = !isAlive()
}
