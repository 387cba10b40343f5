package coroutines.flow

/** kotlinx.coroutines' Flow. */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

/** kotlinx.coroutines' FlowCollector. */
typealias FlowCollector2<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines' DisposableHandle. */
typealias Disposable = kotlinx.coroutines.DisposableHandle

/** The Room database whose query CombinedFlow runs again on each upstream value. */
typealias RemoteAppLoader = androidx.room.RoomDatabase

/** A Room query block, run on a connection of the database. */
typealias ActionSelectionLambda = (androidx.sqlite.SQLiteConnection) -> Any?

/** The upstream flow that ProducerFlow's kind 1 collects. */
typealias FlowFilterContinuation = kotlinx.coroutines.flow.Flow<*>

/** kotlinx.coroutines' SharingCommand (START, STOP, STOP_AND_RESET_REPLAY_CACHE). */
typealias k0_2 = kotlinx.coroutines.flow.SharingCommand

/** mapLatest's transform (emits what the transform gives for each value). */
typealias TransformBlock = hb.u_2
