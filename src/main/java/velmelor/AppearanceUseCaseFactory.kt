/*
 * Creates unseen app icon use case and appearance prefs afresh per call.
 */
package velmelor

import app.appearance.AppearancePrefs
import appicon.UnseenAppIconUseCase

object AppearanceUseCaseFactory {

    fun provideUnseenUseCase(): UnseenAppIconUseCase =
        UnseenAppIconUseCase()

    fun providePrefs(): AppearancePrefs =
        AppearancePrefs()
}
