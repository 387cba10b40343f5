/*
 * Turns a query value into a database flow and collects it into the given collector, choosing the
 * path by kind. Kind 0 builds SQL from an unnamed PreferencesQuery and prepares it on a
 * TaggedWrapper. Any other kind takes a name and query pair, logs the SQL, binds its args and
 * wraps the collector in a CollectorAdapter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flows

import app.core2.TaggedWrapper
import app.flow.CollectorAdapter
import database.DatabaseHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import logging.ErrorReporter
import query.SqlQuery
import androidx.sqlite.db.SimpleSQLiteQuery

class QueryCollectLambda(val kind: Int, val source: Any?) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (this.kind) {
            0 -> {
                val query = SqlQuery(value as PreferencesQuery, null)
                // On this path only the SQL text is passed, without bound arguments.
                val it = (source as TaggedWrapper).prepareStatement(SimpleSQLiteQuery(query.toString()))

                // A collector that has already failed rethrows its failure instead of collecting
                if (collector is ThrowingCollector) {
                    throw collector.e
                }

                return it.collect(collector)
            }

            else -> {
                val (name, query) = value as Pair<String, PreferencesQuery>
                val it = SqlQuery(query, name)
                ErrorReporter.logger.log("Query: $it")
                val it2 = (source as DatabaseHolder).database.prepareStatement(SimpleSQLiteQuery(it.toString(), it.args))

                // A collector that has already failed rethrows its failure instead of collecting
                if (collector is ThrowingCollector) {
                    throw collector.e
                }
                // The adapter receives the query as well as the collector.
                return it2.collect(CollectorAdapter(3, collector, query))
            }
        }
    }
}
