package androidx.appcompat.widget

/** The seven parts a composite repository is built from (TaggedHandler.create). */
class w4_2(
    @JvmField var a: Any?,
    @JvmField var b: Any?,
    @JvmField var c: Any?,
    @JvmField var d: Any?,
    @JvmField var e: Any?,
    @JvmField var f: Any?,
    @JvmField var g: Any?
)
