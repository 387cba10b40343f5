/*
 * Supplies one shared FlowCollector whose emit does nothing, for draining a flow without keeping
 * values.
 */
package ib

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' NopCollector: [collector] drops every value. */
object NopCollector {
    @JvmField
    val collector: FlowCollector<Any?> = FlowCollector { }
}
