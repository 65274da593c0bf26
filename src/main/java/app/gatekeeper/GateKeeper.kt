/*
 * Read-only pair of a name and a boolean flag, equal and hashed by both values, so matching
 * instances collapse in sets and maps.
 */
package app.gatekeeper

class GateKeeper(val name: String, val value: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GateKeeper) return false

        if (this.name != other.name) return false

        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The flag adds 1 when true and 0 when false, so a name hash h becomes 31*h+1 or 31*h.
        result = 31 * result + (if (value) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GateKeeper(name=$name, value=$value)"
    }


}
