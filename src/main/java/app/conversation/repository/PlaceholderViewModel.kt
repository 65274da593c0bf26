package app.conversation.repository

import androidx.lifecycle.ViewModel

/** The view model handed out where a screen asks for one but keeps no state in it. */
internal class PlaceholderViewModel : ViewModel()
