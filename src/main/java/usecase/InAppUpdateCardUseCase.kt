package usecase

/** The in-app update card's state source, under the name the profile's update card view model uses. */
typealias InAppUpdateCardUseCase = app.inappupdate2.InAppUpdateViewModel
