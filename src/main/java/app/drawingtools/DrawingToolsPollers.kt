package app.drawingtools

/**
 * The trading module's callbacks holder (AssetTabItem.provideTradingCallbacks), built with no
 * arguments; nothing in the app calls it yet.
 */
class DrawingToolsPollers
