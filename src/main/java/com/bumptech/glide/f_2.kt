package com.bumptech.glide

import android.graphics.Bitmap
import android.os.Build
import androidx.sqlite.SQLiteStatement

/** R8-merged static helpers (not Glide's): Room's column lookup and Coil's bitmap helpers. */
object f_2 {
    /** Index of the column [name] in the statement's result, or an IllegalArgumentException. */
    @JvmStatic
    fun y(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** The bytes the bitmap takes in memory. */
    @JvmStatic
    fun u(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount

    /** Whether [config] is the hardware config (API 26 and later). */
    @JvmStatic
    fun R(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

    /** androidx.core's bundleOf(pairs). */
    @JvmStatic
    fun g(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)
}
