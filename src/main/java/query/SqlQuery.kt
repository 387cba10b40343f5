/*
 * Builds the app list's SELECT from the preference flags and an optional name filter. The name is
 * always bound as a parameter and never written into the SQL text. For example, with system apps
 * hidden, disabled apps shown, name "cam", and sort installTime DESC, the result is SELECT * FROM
 * ApplicationModel WHERE system = 0 AND name LIKE '%' || ? || '%' ORDER BY installTime DESC.
 */
package query

import app.flows.PreferencesQuery

/**
 * The app list's query for the settings in [query]: system and disabled apps left out when they
 * are hidden, the apps whose label contains [name] when a name is searched, sorted as set.
 * [toString] is its SQL, [args] the values it binds.
 */
class SqlQuery(val query: PreferencesQuery, val name: String?) {

    /**
     * Must hold one value per ? in toString: one when name is set and none otherwise, so both
     * places change together.
     */
    val args: Array<Any?> = if (name == null) emptyArray() else arrayOf(name)

    override fun toString(): String {
        val conditions = ArrayList<String>()
        if (!query.showSystemApps) conditions.add("system = 0")
        if (!query.showDisabledApps) conditions.add("enabled = 1")
        // The surrounding % signs match the name anywhere in the label.
        if (name != null) conditions.add("name LIKE '%' || ? || '%'")
        val where = if (conditions.isEmpty()) "" else " WHERE " + conditions.joinToString(" AND ")
        // Only known columns and directions reach the SQL; anything else falls back to the defaults.
        val column = if (query.sortBy in SORT_COLUMNS) query.sortBy else "name"
        // Any sortOrder other than DESC, including an empty one, sorts ascending.
        val order = if (query.sortOrder.equals("DESC", ignoreCase = true)) "DESC" else "ASC"
        // NOCASE applies only to name, so "apple" sorts before "Banana".
        val collate = if (column == "name") " COLLATE NOCASE" else ""
        return "SELECT * FROM ApplicationModel$where ORDER BY $column$collate $order"
    }

    private companion object {
        val SORT_COLUMNS = setOf("name", "updateTime", "installTime")
    }
}
