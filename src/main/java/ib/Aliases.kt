package ib

/** A MutableStateFlow's subscriptionCount. */
typealias a0_2 = kotlinx.coroutines.flow.StateFlow<Int>

/** The flow that transformLatest gives. */
typealias l_2 = kotlinx.coroutines.flow.Flow<Any?>
