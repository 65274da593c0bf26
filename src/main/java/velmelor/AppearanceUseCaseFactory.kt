package velmelor

import appearance.AppearancePrefs
import appicon.UnseenAppIconUseCase

/**
 * Each call builds a new instance; nothing is cached or shared.
 */
object AppearanceUseCaseFactory {

    fun provideUnseenUseCase(): UnseenAppIconUseCase =
        UnseenAppIconUseCase()

    fun providePrefs(): AppearancePrefs =
        AppearancePrefs()
}
