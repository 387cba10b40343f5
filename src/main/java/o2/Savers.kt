/*
 * Restore functions for Compose text savers, each wrapped in a Restore. Most restore through
 * SaverDecoder by its kind, two come reflectively from ui-text's SaversKt getters, and Trim and
 * Mode match the saved Int against their constants. Every field is built when Savers is first
 * used.
 */
package o2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.style.LineHeightStyle.Mode
import androidx.compose.ui.text.style.LineHeightStyle.Trim
import app.imagestate.SaverDecoder

/**
 * The text savers whose restore functions SaverDecoder reads; Compose 1.8.2 keeps them internal to
 * ui-text. Those whose restore is one of SaverDecoder's kinds restore through it, the span style and
 * annotation range savers are the library's own (read through their JVM getters), and Trim and Mode
 * (private constructors) restore to the public constant holding the saved Int.
 */
object Savers {
    /** A saver's restore function: [k] on a list saver, [j] on a value-class saver. */
    class Restore(@JvmField val k: (Any?) -> Any?) {
        /**
         * Returns the same function as k, so list-style and value-class readers restore alike.
         */
        val j: (Any?) -> Any? get() = k
    }

    @JvmField val AnnotationRangeListSaver = Restore(SaverDecoder(19))

    /**
     * The reflective lookup runs during object initialization. If the getter is missing, getMethod
     * throws NoSuchMethodException and the whole of Savers fails to initialize.
     */
    @JvmField val AnnotationRangeSaver = library("access\$getAnnotationRangeSaver\$p")

    @JvmField val SpanStyleSaver = library("getSpanStyleSaver")

    @JvmField val TextLinkStylesSaver = Restore(SaverDecoder(6))

    @JvmField val LocaleSaver = Restore(SaverDecoder(26))

    @JvmField val TextUnitSaver = Restore(SaverDecoder(22))

    @JvmField val TextUnitTypeSaver = Restore(SaverDecoder(23))

    @JvmField val OffsetSaver = Restore(SaverDecoder(24))

    @JvmField val LineHeightStyleAlignmentSaver = Restore(SaverDecoder(29))

    /** LineHeightStyle.Trim saver (an Int value class hashes to its Int). */
    @JvmField val LineHeightStyleTrimSaver = Restore { value ->
        listOf(Trim.None, Trim.FirstLineTop, Trim.LastLineBottom, Trim.Both).first { it.hashCode() == value }
    }

    /**
     * Same matching as Trim, over Fixed and Minimum.
     */
    @JvmField val LineHeightStyleModeSaver = Restore { value -> listOf(Mode.Fixed, Mode.Minimum).first { it.hashCode() == value } }

    @Suppress("UNCHECKED_CAST")
    private fun library(getter: String): Restore {
        // getMethod finds the static getter and invoke(null) calls it with no receiver.
        val saver = Class.forName("androidx.compose.ui.text.SaversKt").getMethod(getter).invoke(null) as Saver<Any, Any>
        // A null saved value throws NullPointerException at !! before the library saver sees it.
        return Restore { saver.restore(it!!) }
    }
}
