package dordavik.onlinewebcams.livestreetview.data.model

data class CountryflagsObject(
    var name: String? = "",
    var flag: String? = ""
) {
    // Two entries are the same country when their names match
    override fun equals(other: Any?): Boolean {
        // Equality ignores flag, so a Set or distinct() keeps the first entry per name. Two null
        // names compare equal.
        return other is CountryflagsObject && other.name == name
    }

    /**
     * Hashes only name to stay consistent with equals; null name hashes to 0.
     */
    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }
}
