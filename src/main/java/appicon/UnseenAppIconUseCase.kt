package appicon

/** The app-icon "unseen" marker that AppearanceUseCaseFactory provides; it holds no state of its own. */
class UnseenAppIconUseCase
