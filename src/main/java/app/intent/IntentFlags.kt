/*
 * Builds a table from Intent flag field names, spelled as text, to the platform's int flag values,
 * filled once when the object is first used. getFlagNames turns the table's keys into a sorted
 * list on its first call and returns that cached list on every later call. As with categories,
 * there is no "NONE" placeholder, so each list entry names a real flag. Two entries are added only
 * on newer API levels.
 */
package app.intent

import android.content.Intent
import android.os.Build

object IntentFlags{
    /**
     * The values here are Intent's int flag constants rather than strings; each is keyed by the
     * name of the field it comes from.
     */
    val flagMap = IntentConstantMap(2).also {
        it["FLAG_ACTIVITY_BROUGHT_TO_FRONT"] =                      Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        it["FLAG_ACTIVITY_CLEAR_TASK"] =                            Intent.FLAG_ACTIVITY_CLEAR_TASK
        it["FLAG_ACTIVITY_CLEAR_TOP"] =                             Intent.FLAG_ACTIVITY_CLEAR_TOP
        it["FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS"] =                  Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        it["FLAG_ACTIVITY_FORWARD_RESULT"] =                        Intent.FLAG_ACTIVITY_FORWARD_RESULT
        // FLAG_ACTIVITY_LAUNCH_ADJACENT exists only from API 24 (N); on older devices the name is
        // missing from flagMap and from the list.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            it["FLAG_ACTIVITY_LAUNCH_ADJACENT"] =                   Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
        }
        it["FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY"] =                 Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        it["FLAG_ACTIVITY_MULTIPLE_TASK"] =                         Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        it["FLAG_ACTIVITY_NEW_DOCUMENT"] =                          Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        it["FLAG_ACTIVITY_NEW_TASK"] =                              Intent.FLAG_ACTIVITY_NEW_TASK
        it["FLAG_ACTIVITY_NO_ANIMATION"] =                          Intent.FLAG_ACTIVITY_NO_ANIMATION
        it["FLAG_ACTIVITY_NO_HISTORY"] =                            Intent.FLAG_ACTIVITY_NO_HISTORY
        it["FLAG_ACTIVITY_NO_USER_ACTION"] =                        Intent.FLAG_ACTIVITY_NO_USER_ACTION
        it["FLAG_ACTIVITY_PREVIOUS_IS_TOP"] =                       Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        it["FLAG_ACTIVITY_REORDER_TO_FRONT"] =                      Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        it["FLAG_ACTIVITY_RESET_TASK_IF_NEEDED"] =                  Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        it["FLAG_ACTIVITY_RETAIN_IN_RECENTS"] =                     Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS
        it["FLAG_ACTIVITY_SINGLE_TOP"] =                            Intent.FLAG_ACTIVITY_SINGLE_TOP
        it["FLAG_ACTIVITY_TASK_ON_HOME"] =                          Intent.FLAG_ACTIVITY_TASK_ON_HOME
        it["FLAG_DEBUG_LOG_RESOLUTION"] =                           Intent.FLAG_DEBUG_LOG_RESOLUTION
        it["FLAG_EXCLUDE_STOPPED_PACKAGES"] =                       Intent.FLAG_EXCLUDE_STOPPED_PACKAGES
        it["FLAG_FROM_BACKGROUND"] =                                Intent.FLAG_FROM_BACKGROUND
        it["FLAG_GRANT_PERSISTABLE_URI_PERMISSION"] =               Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        it["FLAG_GRANT_PREFIX_URI_PERMISSION"] =                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        it["FLAG_GRANT_READ_URI_PERMISSION"] =                      Intent.FLAG_GRANT_READ_URI_PERMISSION
        it["FLAG_GRANT_WRITE_URI_PERMISSION"] =                     Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        it["FLAG_INCLUDE_STOPPED_PACKAGES"] =                       Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        it["FLAG_RECEIVER_FOREGROUND"] =                            Intent.FLAG_RECEIVER_FOREGROUND
        it["FLAG_RECEIVER_NO_ABORT"] =                              Intent.FLAG_RECEIVER_NO_ABORT
        it["FLAG_RECEIVER_REGISTERED_ONLY"] =                       Intent.FLAG_RECEIVER_REGISTERED_ONLY
        it["FLAG_RECEIVER_REPLACE_PENDING"] =                       Intent.FLAG_RECEIVER_REPLACE_PENDING
        // FLAG_RECEIVER_VISIBLE_TO_INSTANT_APPS needs API 26 (O) or later, so older devices list
        // one fewer receiver flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            it["FLAG_RECEIVER_VISIBLE_TO_INSTANT_APPS"] =           Intent.FLAG_RECEIVER_VISIBLE_TO_INSTANT_APPS
        }
    }

    /**
     * Null until the first getFlagNames call, then kept for the life of the process.
     */
    private var flagNames: ArrayList<String>? = null

    fun getFlagNames(): ArrayList<String>{
        // The keys are copied and sorted only once; flags added to flagMap later never appear in
        // the returned list.
        if(flagNames == null){
            flagNames = ArrayList<String>(flagMap.keys).also {
                // Char-code order puts "FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY" before
                // "FLAG_ACTIVITY_LAUNCH_ADJACENT", because 'E' (69) sorts below '_' (95).
                it.sort()
            }
        }
        // Non-null after the block above. Each caller gets the same list instance, so changes made
        // to it are seen by every later caller.
        return flagNames!!
    }
}
