package serialization

import RevbUEA77U1gTZ.BVZqDBHpDcDnJKe1Y1
import RevbUEA77U1gTZ.QqttSpLccyLVaZ5
import jrIInfVZ8101jEm0h0efU1.MuIFGFiSzXwLtjPbxSOrZIswFm

/**
 * Looks up the serializer for this class in the serializers module of the given [json] instance.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Class<T>.serializerFor(json: MuIFGFiSzXwLtjPbxSOrZIswFm): QqttSpLccyLVaZ5<T> {
    // The cast is unchecked; a serializer that does not match T fails only when used.
    return BVZqDBHpDcDnJKe1Y1(
        json.elh3m8mA6niUvVajNW9LW(),
        this,
    ) as QqttSpLccyLVaZ5<T>
}
