package hb

/** kotlinx.coroutines' FlowCollector. */
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
