package app.gatekeeper

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {

    /**
     * ** Mapping from appId to another map where keys are Gatekeeper names and values are the Gatekeeper objects **
     */
    private val gateKeepersByAppId = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * It will put a list of Gatekeeper objects into the cache under the given `appId`. Each Gatekeeper is stored based on its name in a ConcurrentHashMap.
     *
     * @param appId is unique identifier for associated map
     */
    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Filled completely before being stored, so readers see the old set or the new one, never
        // a half-filled map.
        val gateKeeperMap = ConcurrentHashMap<String, GateKeeper>()
        // A repeated name keeps the last entry in the list.
        gateKeeperList.forEach { gateKeeper ->
            gateKeeperMap[gateKeeper.name] = gateKeeper
        }
        gateKeepersByAppId[appId] = gateKeeperMap
    }

    /**
     * Retrieves a list of Gatekeeper objects associated with a given appId.
     *
     * This function fetches the Gatekeeper objects from the nested map using the specified appId.
     * If the appId exists in the outer map, it accesses the inner map, which maps Gatekeeper names to their corresponding objects.
     * The function then converts the values (Gatekeeper objects) of the inner map into a list and returns it.
     * If nothing is cached for the given appId, the function returns null.
     *
     * @param appId The unique identifier for which Gatekeepers are to be retrieved.
     *
     * @return A list of Gatekeeper objects associated with the given appId, or null if the appId is not cached.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeeperMap =  gateKeepersByAppId[appId]
        gateKeeperMap?.let {
            // A new list, so later puts leave it unchanged; order follows map iteration, not the
            // input list. An app cached with no gatekeepers returns empty, not null.
            return ArrayList<GateKeeper>(it.size).apply {
                for (entry in it.entries) {
                    add(entry.value)
                }
            }
        }
        return null
    }

}
