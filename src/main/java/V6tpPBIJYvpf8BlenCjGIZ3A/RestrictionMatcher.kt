package V6tpPBIJYvpf8BlenCjGIZ3A

private const val ALL_VALUES = "all"

// True when at least one non-empty restriction exists and every attribute passes it.
fun Map<String, String>.isAllowedBy(restrictions: Map<String, Set<String>>): Boolean =
    restrictions.filterValues(Set<String>::isNotEmpty).run {
        // Empty sets are dropped first, so {"country": {}} alone gives false.
        isNotEmpty() && this@isAllowedBy.all { (name, value) -> matchesRestriction(name, value) }
    }

// An attribute without a restriction entry is always allowed.
private fun Map<String, Set<String>>.matchesRestriction(name: String, value: String): Boolean {
    val values = get(name) ?: return true
    // "all" accepts any value of that attribute.
    return values.contains(ALL_VALUES) || values.contains(value)
}
