package uuid

import java.util.UUID
import uuid.generator.TimeUuidGenerator

/**
 * The app's UUID source (idempotency keys, click-stream ids): time-prefixed, random below.
 */
object UuidGenerator {
    private val generator = TimeUuidGenerator()

    fun generate(): UUID = generator.generate()
}
