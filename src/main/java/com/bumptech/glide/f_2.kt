package com.bumptech.glide

import android.graphics.Bitmap
import android.os.Build

/** R8-merged static helpers (not Glide's): Coil's bitmap helpers. */
object f_2 {
    /** The bytes the bitmap takes in memory. */
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount

    /** Whether [config] is the hardware config (API 26 and later). */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
