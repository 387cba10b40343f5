package l4

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences

/** datastore-preferences' SharedPreferencesMigration(context, name): moves that SharedPreferences file into DataStore. */
object j_2 {
    @JvmStatic
    fun a(context: Context, name: String): androidx.datastore.migrations.SharedPreferencesMigration<Preferences> =
        SharedPreferencesMigration(context, name)
}
