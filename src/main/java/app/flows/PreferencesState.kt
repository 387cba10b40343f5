/*
 * Holds a snapshot of the list settings read from DataStore preferences, with value equality over
 * all eight fields. equals and hashCode cover the same fields, so equal states always hash alike.
 * This keeps instances consistent in hash-based collections and when repeated emissions are
 * compared for equality.
 */
package app.flows

class PreferencesState(
    @JvmField val sortBy: String,
    @JvmField val sortOrder: String,
    @JvmField val showSystemApps: Boolean,
    @JvmField val showSystemAppIndicator: Boolean,
    @JvmField val showDisabledApps: Boolean,
    @JvmField val showDisabledAppIndicator: Boolean,
    @JvmField val showNonExportedActivities: Boolean,
    @JvmField val theme: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreferencesState) {
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (sortBy != other.sortBy) {
            return false
        }
        if (sortOrder != other.sortOrder) {
            return false
        }
        if (showSystemApps != other.showSystemApps) {
            return false
        }
        if (showSystemAppIndicator != other.showSystemAppIndicator) {
            return false
        }
        if (showDisabledApps != other.showDisabledApps) {
            return false
        }
        if (showDisabledAppIndicator != other.showDisabledAppIndicator) {
            return false
        }
        if (showNonExportedActivities != other.showNonExportedActivities) {
            return false
        }
        return theme == other.theme
    }

    override fun hashCode(): Int {
        var result = sortBy.hashCode()
        result = 31 * result + sortOrder.hashCode()
        // Booleans contribute 1231 or 1237, the values java.lang.Boolean.hashCode gives for true
        // and false.
        result = 31 * result + if (showSystemApps) 1231 else 1237
        result = 31 * result + if (showSystemAppIndicator) 1231 else 1237
        result = 31 * result + if (showDisabledApps) 1231 else 1237
        result = 31 * result + if (showDisabledAppIndicator) 1231 else 1237
        result = 31 * result + if (showNonExportedActivities) 1231 else 1237
        // theme is added directly; as with the other steps, Int overflow wraps silently.
        result = 31 * result + theme
        return result
    }

    override fun toString(): String {
        // Boolean fields are printed with an "is" prefix, unlike their property names.
        return "PreferencesState(sortBy=$sortBy, sortOrder=$sortOrder, " +
                "isShowSystemApps=$showSystemApps, " +
                "isShowSystemAppIndicator=$showSystemAppIndicator, " +
                "isShowDisabledApps=$showDisabledApps, " +
                "isShowDisabledAppIndicator=$showDisabledAppIndicator, " +
                "isShowNonExportedActivities=$showNonExportedActivities, " +
                "theme=$theme)"
    }
}
