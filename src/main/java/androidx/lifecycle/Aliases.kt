package androidx.lifecycle

/** LifecycleOwner. */
typealias b0_2 = LifecycleOwner

/** Lifecycle.Event. */
typealias t_2 = Lifecycle.Event

/** LifecycleEventObserver. */
typealias z_2 = LifecycleEventObserver

/** Lifecycle.State. */
typealias u_2 = Lifecycle.State

/** apk-parser's Attribute (name, value). */
typealias i1_2 = net.dongliu.apk.parser.struct.xml.Attribute

/** LiveData, observed forever by LiveData.asFlow(). */
typealias k0_2 = LiveData<Any?>

/** Observer (the one asFlow() adds). */
typealias l_2 = Observer<Any?>

/** Observer (the one asFlow() removes). */
typealias l0_2 = Observer<Any?>

/** Lifecycle (the one repeatOnLifecycle runs on). */
typealias v_2 = Lifecycle

/** ViewModelStoreOwner. */
typealias n1_2 = ViewModelStoreOwner

/** ViewModelStoreOwner (a back stack entry's store owner). */
typealias k1_2 = ViewModelStoreOwner
