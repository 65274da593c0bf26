package app.lottery.ui3

/**
 * endTimeMs is nullable and not checked against type, so any state may come with or without an end
 * time.
 */
data class LotteryTimer(
    val state: TimerState,
    val endTimeMs: Long?
) {

    override fun toString(): String {
        return "LotteryTimerVO(type=$state, endTimeMs=$endTimeMs)"
    }

    enum class TimerState {
        /**
         * Время до старта розыгрыша активации
         */
        WAITING_FOR_ACTIVATION,

        /**
         * Время до конца выдачи билетов
         */
        WAITING_FOR_TICKET_ISSUE_ENDS,

        /**
         * Время до конца активации билетов
         */
        WAITING_FOR_ACTIVATION_ENDS,

        /**
         * Время до старта розыгрыша призов
         */
        WAITING_FOR_PRIZE_DRAW,

        TICKET_ISSUE_ENDED
    }
}
