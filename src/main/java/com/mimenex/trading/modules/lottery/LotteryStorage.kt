/*
 * Persists lottery data in a DataStore named "lottery" through BaseStorage and its Gson. Ticket
 * lists for all ids share one JSON map under "lottery_tickets", and a single LotteryInfo sits
 * under "lottery_info". Saving tickets reads the current map, changes one entry and writes the
 * whole map back. Loading decodes that map and picks the entry for the id.
 */
package com.mimenex.trading.modules.lottery

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import app.flow.mapping.ConvertingFlow
import app.flow.mapping.MapValueFlow
import app.flow.mapping.SaveValueLambda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class LotteryStorage(context: Context, gson: Gson) : BaseStorage(context, "lottery", gson) {
  companion object

  // Emits the ticket map stored as JSON under the given key, or null when nothing is stored.
  class LotteryInfoFlow(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<String>,
    private val storage: BaseStorage
  ) : Flow<Map<String, RaltaRoHolder?>?> {
    /**
     * Each DataStore snapshot becomes one emission, so collectors receive a freshly decoded map
     * whenever the preferences change.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, RaltaRoHolder?>?>) {
      source.collect(
        object : FlowCollector<Preferences> {
          override suspend fun emit(value: Preferences) {
            val tickets: String? = value[key]
            val result: Map<String, RaltaRoHolder?>? =
              tickets?.let {
                // The parameterized type lets Gson build RaltaRoHolder values; with the raw
                // Map class it could not know the value type.
                storage.gson.fromJson(
                  it,
                  TypeToken.getParameterized(Map::class.java, String::class.java, RaltaRoHolder::class.java).type
                )
              }
            // Null is emitted too, so a missing key still reaches the collector as a value.
            collector.emit(result)
          }
        }
      )
    }
  }

  /**
   * Decodes the same way as LotteryInfoFlow; loadRaltaRo uses it as the source for MapValueFlow.
   */
  class Direction(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<String>,
    private val storage: BaseStorage
  ) : Flow<Map<String, RaltaRoHolder?>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, RaltaRoHolder?>?>) {
      source.collect(
        object : FlowCollector<Preferences> {
          override suspend fun emit(value: Preferences) {
            val tickets: String? = value[key]
            val result: Map<String, RaltaRoHolder?>? =
              tickets?.let {
                storage.gson.fromJson(
                  it,
                  TypeToken.getParameterized(Map::class.java, String::class.java, RaltaRoHolder::class.java).type
                )
              }
            collector.emit(result)
          }
        }
      )
    }
  }

  suspend fun saveRaltaRo(id: String, value: List<LotteryTicket>?) {
    val holder: RaltaRoHolder? = value?.let { RaltaRoHolder(it) }
    // first() decodes only the current snapshot and then stops collecting, so the edit below
    // starts from the stored map.
    val map = LotteryInfoFlow(dataStore.data, stringPreferencesKey("lottery_tickets"), this).first()
    // With nothing stored yet, an empty map is the starting point, so the first save creates the
    // map with a single entry.
    val updatedMap: MutableMap<String, RaltaRoHolder?> = map?.toMutableMap() ?: mutableMapOf()
    // A null list stores a null holder for this id rather than removing the entry.
    // loadRaltaRo then returns null for it.
    updatedMap[id] = holder

    val key = stringPreferencesKey("lottery_tickets")
    // The full map, including entries for other ids, is written back under the same key.
    dataStore.edit(SaveValueLambda(key, this, updatedMap))
  }

  suspend fun loadRaltaRo(id: String): List<LotteryTicket>? {
    // Stored {"a": holder}: loading "b" gives null, the same as loading an id saved with a null
    // list.
    val holder = MapValueFlow(Direction(dataStore.data, stringPreferencesKey("lottery_tickets"), this), id).first() as RaltaRoHolder?
    return holder?.raltaRo
  }

  suspend fun saveLotteryInfo(value: LotteryInfo?) {
    val key = stringPreferencesKey("lottery_info")
    dataStore.edit(SaveValueLambda(key, this, value))
  }

  suspend fun loadLotteryInfo(): LotteryInfo? {
    val key = stringPreferencesKey("lottery_info")
    // The Type tells ConvertingFlow what to decode the stored string into.
    val valueType = TypeToken.get(LotteryInfo::class.java).type
    return ConvertingFlow<LotteryInfo>(dataStore.data, key, this, valueType).first()
  }
}
