package mellario

/** The number field's (MellaRio's) presenter, under the name the view holds it by. */
typealias MellaRioController = DigitPresenter
