package ui.tags

import java.util.concurrent.ConcurrentHashMap

class TagCounter {

    private val counts = ConcurrentHashMap<String, Int>()

    // Runs [call] only when the first reference for the tag is taken.
    @Synchronized
    fun acquire(tagInfo: TagInfo, call: () -> Unit) {
        val key = tagInfo.getTagKey()
        val count = counts[key] ?: 0
        // call runs before the count is stored, so if it throws the count stays unchanged.
        if (count == 0) {
            call()
        }
        counts[key] = count + 1
    }

    // Runs [call] and forgets the tag once no references remain.
    fun release(tagInfo: TagInfo, call: () -> Unit) {
        val key = tagInfo.getTagKey()
        val count = counts[key] ?: 0
        counts[key] = count - 1
        // Releasing a tag never acquired still runs call and removes the key, leaving no negative
        // count.
        if (count - 1 <= 0) {
            call()
            counts.remove(key)
        }
    }

    companion object
}
