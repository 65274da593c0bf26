package app.textinput

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import androidx.compose.ui.text.input.EditCommand

/**
 * Contract through which key events, edit command lists, editor actions and cursor-update requests
 * reach a text editing session.
 */
interface TextInputSession {

    /**
     * Binds the given InputConnection to this session.
     */
    fun attachInputConnection(inputConnection: InputConnection)

    /**
     * Отправляет указанное событие клавиши.
     */

    fun sendKeyEvent(event: KeyEvent)

    /**
     * Применяет список [EditCommand] к текущему редактируемому тексту и информации о выборе.
     *
     * @param editCommands Последовательность команд для выполнения.
     */

    fun applyEditCommands(editCommands: List<EditCommand>)

    /**
     * Выполняет действие редактора IME.
     *
     * @param imeAction Код действия IME.
     */

    fun performEditorAction(imeAction: Int)

    /**
     * Запрашивает обновления позиции курсора: однократно ([immediate]) и/или
     * постоянно ([monitor]), с указанными видами границ.
     */

    fun requestCursorUpdates(
        immediate: Boolean,
        monitor: Boolean,
        includeInsertionMarker: Boolean,
        includeCharacterBounds: Boolean,
        includeEditorBounds: Boolean,
        includeLineBounds: Boolean
    )
}
