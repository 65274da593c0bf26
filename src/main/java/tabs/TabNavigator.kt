package tabs

typealias TabNavigator = app.tabs.TabNavigator
