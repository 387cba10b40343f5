package p9

import app.flows.PreferencesQuery

/** One result of the app list's query: its rows, with the settings they were read under. */
data class QueryResult(val items: List<Any?>, val query: PreferencesQuery)
