package memorycache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/** A bitmap held weakly, with its extras and its size in bytes. */
class WeakEntry(val bitmapRef: WeakReference<Bitmap>, val extras: Map<String, Any>, val size: Int)
