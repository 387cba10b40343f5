package fb

import android.os.Handler

/** kotlinx.coroutines.android's HandlerContext, as far as it is read: its handler. */
class d_2(@JvmField val j: Handler)
