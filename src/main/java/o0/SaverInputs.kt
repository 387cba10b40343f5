package o0

/** A Compose runtime value passed to the merged function of kind 3, which does not read it. */
class y0_2

/** The Compose runtime value the merged function of kind 3 takes. */
class e1_2

/** A Compose runtime holder of an optional action [a]. */
class f1_2(@JvmField val a: (() -> Unit)?)
