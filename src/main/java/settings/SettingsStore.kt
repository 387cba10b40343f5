package settings

import android.content.Context

/** A settings store of a context, with its mode and whether it is read-only. */
class SettingsStore(@JvmField val context: Context, @JvmField val mode: Int, @JvmField val readOnly: Boolean)
