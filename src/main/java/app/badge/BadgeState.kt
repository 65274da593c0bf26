/*
 * Models the kinds of badge an element can show: a done marker, a number, or one of three plain
 * markers. Each non-Done variant has an ofCount factory that returns the variant only for positive
 * counts, else null.
 */
package app.badge

sealed interface BadgeState {
    data object Done : BadgeState
    data class Count(val count: Int) : BadgeState {
        companion object {
            /**
             * For example, ofCount(3) gives Count(3), while ofCount(0) or ofCount(-2) gives null.
             */
            fun ofCount(notificationCount: Int): Count? =
                if (notificationCount > 0) Count(notificationCount) else null
        }
    }

    data object New : BadgeState {
        // Only shown while there are notifications.
        fun ofCount(notificationCount: Int): New? = if (notificationCount > 0) this else null
    }

    data object Attention : BadgeState {
        fun ofCount(notificationCount: Int): Attention? = if (notificationCount > 0) this else null
    }

    data object Dot : BadgeState {
        fun ofCount(notificationCount: Int): Dot? = if (notificationCount > 0) this else null
    }
}
