package app.textinput

import androidx.compose.ui.text.intl.LocaleList as LocaleListCompat
import android.os.LocaleList
import android.view.inputmethod.EditorInfo

object ImeLocales {
    /**
     * Передаёт локали из [localeList] как языковые подсказки в [editorInfo].
     * Для пустого списка подсказки сбрасываются.
     */
    fun applyLocales(editorInfo: EditorInfo, localeList: LocaleListCompat) {
        editorInfo.hintLocales = if (localeList == LocaleListCompat.Empty) {
            null
        } else {
            // Order is kept, so the first locale is the primary hint; repeated locales make this
            // constructor throw.
            LocaleList(*localeList.map { it.platformLocale }.toTypedArray())
        }
    }
}
