/*
 * Supplies a value chosen by kind: 0 returns d_2.o for the context, 1 the preferences datastore
 * file in the app's files directory, and any other kind the cache directory after creating it.
 */
package app.flow

import android.content.Context

import java.io.File

import l4.PreferenceDataStoreSingletonDelegate
import nc.d_2

class ContextFileProvider(private val context: Context, private val kind: Int) : () -> Any? {
    /**
     * The source is not stored; this constructor only fixes kind 1.
     */
    constructor(context: Context, source: PreferenceDataStoreSingletonDelegate) : this(context, 1)

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> return d_2.o(context)
            1 -> return File(context.applicationContext.filesDir, "datastore/user_preferences.preferences_pb")
            else -> {
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                return cacheDir
            }
        }
    }
}
