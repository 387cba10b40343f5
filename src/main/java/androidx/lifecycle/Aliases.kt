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
