package chat.model

/** Whether the user opens messaging for the first time on this device or comes back. */
enum class VisitType { NEW, REPEAT }
