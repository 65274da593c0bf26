package NorraFen

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.google.gson.Gson
import flowutils.propertyDelegate
import flowutils.replayedSharedFlow

class ConnectionManager(private val gson: Gson) {

    private val mutableConfigFlow: MutableSharedFlow<Map<String, String>> = replayedSharedFlow()
    /**
     * Same instance as the mutable flow under its read-only type; the delegate casts it back to
     * write.
     */
    private val configFlow: SharedFlow<Map<String, String>> = mutableConfigFlow

    // Reads and writes go through the flow; the initial value is an empty map
    private var config by propertyDelegate(configFlow as MutableSharedFlow<Map<String, String>>, emptyMap())
}
