package androidx.appcompat.widget

/** The two parts a single-source repository is built from (TaggedHandler.create, kind 21). */
class l0_2(@JvmField var c: Any?, @JvmField var d: Any?)
