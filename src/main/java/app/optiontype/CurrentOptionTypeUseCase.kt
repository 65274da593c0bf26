package app.optiontype

/** The current option type (null while the trading tool is not an option): DorlaTor.ExpirationOptionSource. */
typealias CurrentOptionTypeUseCase = DorlaTor.ExpirationOptionSource
