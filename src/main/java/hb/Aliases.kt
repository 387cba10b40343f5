package hb

/** kotlinx.coroutines' FlowCollector. */
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines' Flow. */
typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>

/** kotlinx.coroutines' MutableStateFlow (the one shareIn/stateIn fills). */
typealias s0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>

/** kotlinx.coroutines' SharingCommand. */
typealias k0_2 = kotlinx.coroutines.flow.SharingCommand

/** kotlinx.coroutines' SharingStarted. */
typealias p0_2 = kotlinx.coroutines.flow.SharingStarted
