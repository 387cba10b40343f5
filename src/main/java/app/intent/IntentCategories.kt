/*
 * Builds a table from Intent category field names, spelled as text, to the platform's category
 * strings, filled once when the object is first used. getCategoryNames turns the table's keys into
 * a sorted list on its first call and returns that cached list from then on. Unlike the action
 * list, this list has no "NONE" entry at its head, so index 0 is a real category. Two entries
 * depend on the device's API level.
 */
package app.intent

import android.content.Intent
import android.os.Build

object IntentCategories{
    /**
     * Each key matches the name of the Intent field that supplies its value, so a name picked from
     * the sorted list can be used to find its category string here.
     */
    val categoryMap = IntentConstantMap(1).also {
        it["CATEGORY_ALTERNATIVE"] =                              Intent.CATEGORY_ALTERNATIVE
        it["CATEGORY_APP_BROWSER"] =                              Intent.CATEGORY_APP_BROWSER
        it["CATEGORY_APP_CALCULATOR"] =                           Intent.CATEGORY_APP_CALCULATOR
        it["CATEGORY_APP_CALENDAR"] =                             Intent.CATEGORY_APP_CALENDAR
        it["CATEGORY_APP_CONTACTS"] =                             Intent.CATEGORY_APP_CONTACTS
        it["CATEGORY_APP_EMAIL"] =                                Intent.CATEGORY_APP_EMAIL
        it["CATEGORY_APP_GALLERY"] =                              Intent.CATEGORY_APP_GALLERY
        it["CATEGORY_APP_MAPS"] =                                 Intent.CATEGORY_APP_MAPS
        it["CATEGORY_APP_MARKET"] =                               Intent.CATEGORY_APP_MARKET
        it["CATEGORY_APP_MESSAGING"] =                            Intent.CATEGORY_APP_MESSAGING
        it["CATEGORY_APP_MUSIC"] =                                Intent.CATEGORY_APP_MUSIC
        it["CATEGORY_BROWSABLE"] =                                Intent.CATEGORY_BROWSABLE
        it["CATEGORY_CAR_DOCK"] =                                 Intent.CATEGORY_CAR_DOCK
        it["CATEGORY_CAR_MODE"] =                                 Intent.CATEGORY_CAR_MODE
        it["CATEGORY_DEFAULT"] =                                  Intent.CATEGORY_DEFAULT
        it["CATEGORY_DESK_DOCK"] =                                Intent.CATEGORY_DESK_DOCK
        it["CATEGORY_DEVELOPMENT_PREFERENCE"] =                   Intent.CATEGORY_DEVELOPMENT_PREFERENCE
        it["CATEGORY_EMBED"] =                                    Intent.CATEGORY_EMBED
        it["CATEGORY_FRAMEWORK_INSTRUMENTATION_TEST"] =           Intent.CATEGORY_FRAMEWORK_INSTRUMENTATION_TEST
        it["CATEGORY_HE_DESK_DOCK"] =                             Intent.CATEGORY_HE_DESK_DOCK
        it["CATEGORY_HOME"] =                                     Intent.CATEGORY_HOME
        it["CATEGORY_INFO"] =                                     Intent.CATEGORY_INFO
        it["CATEGORY_LAUNCHER"] =                                 Intent.CATEGORY_LAUNCHER
        it["CATEGORY_LE_DESK_DOCK"] =                             Intent.CATEGORY_LE_DESK_DOCK
        it["CATEGORY_LEANBACK_LAUNCHER"] =                        Intent.CATEGORY_LEANBACK_LAUNCHER
        it["CATEGORY_MONKEY"] =                                   Intent.CATEGORY_MONKEY
        it["CATEGORY_OPENABLE"] =                                 Intent.CATEGORY_OPENABLE
        it["CATEGORY_PREFERENCE"] =                               Intent.CATEGORY_PREFERENCE
        it["CATEGORY_SAMPLE_CODE"] =                              Intent.CATEGORY_SAMPLE_CODE
        it["CATEGORY_SELECTED_ALTERNATIVE"] =                     Intent.CATEGORY_SELECTED_ALTERNATIVE
        it["CATEGORY_TAB"] =                                      Intent.CATEGORY_TAB
        it["CATEGORY_TEST"] =                                     Intent.CATEGORY_TEST
        // CATEGORY_TYPED_OPENABLE and CATEGORY_VR_HOME exist only from API 26 (O); below that they
        // are missing from the map and from the name list.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            it["CATEGORY_TYPED_OPENABLE"] =                       Intent.CATEGORY_TYPED_OPENABLE
        }
        it["CATEGORY_UNIT_TEST"] =                                Intent.CATEGORY_UNIT_TEST
        it["CATEGORY_VOICE"] =                                    Intent.CATEGORY_VOICE
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            it["CATEGORY_VR_HOME"] =                              Intent.CATEGORY_VR_HOME
        }
    }

    /**
     * Private and filled on demand, so getCategoryNames is the only way callers reach it.
     */
    private var categoryNames: ArrayList<String>? = null

    fun getCategoryNames(): ArrayList<String>{

        // Only the first call copies and sorts the keys; later calls skip this block even if
        // categoryMap has changed since.
        if(categoryNames == null){
            categoryNames = ArrayList<String>(categoryMap.keys).also {
                // Char-code order puts "CATEGORY_LEANBACK_LAUNCHER" before
                // "CATEGORY_LE_DESK_DOCK", since 'A' (65) is below '_' (95).
                it.sort()
            }
        }

        // Cannot be null here because the block above has just assigned it. The same ArrayList
        // object is returned on every call, so a change one caller makes to it shows up for all
        // later callers.
        return categoryNames!!
    }
}
