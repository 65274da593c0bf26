package model

// The crypto news screen's loaded data and its display model (crypto/CryptoUiScreen.kt).
internal typealias CryptoData = app.crypto.CryptoState
internal typealias CryptoUiModel = app.crypto.CryptoUiState
