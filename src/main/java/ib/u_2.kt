package ib

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' NopCollector: [c] drops every value. */
object u_2 {
    @JvmField
    val c: FlowCollector<Any?> = FlowCollector { }
}
