/*
 * Builds a table from Intent action field names, spelled as text, to the platform's action
 * strings, filled once when the object is first used. loadActionNames reads the table's keys into
 * actionNames, so actionNames stays null until that method has run. Some entries are added only on
 * newer API levels, so the table and the list can differ between devices.
 */
package app.intent

import android.content.Intent
import android.os.Build

object IntentActions{

    /**
     * Null until loadActionNames runs; after that it holds the sorted names with "NONE" at index
     * 0, so readers must call loadActionNames first or handle null.
     */
    var actionNames: ArrayList<String>? = null

    val actionMap = IntentConstantMap(0).also {
        it["ACTION_ALL_APPS"] = Intent.ACTION_ALL_APPS
        it["ACTION_ANSWER"] = Intent.ACTION_ANSWER
        it["ACTION_APP_ERROR"] = Intent.ACTION_APP_ERROR
        // ACTION_APPLICATION_PREFERENCES exists only from API 24 (N); on older devices this name
        // is absent from actionMap and from actionNames.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            it["ACTION_APPLICATION_PREFERENCES"] = Intent.ACTION_APPLICATION_PREFERENCES
        }
        it["ACTION_ASSIST"] = Intent.ACTION_ASSIST
        it["ACTION_ATTACH_DATA"] = Intent.ACTION_ATTACH_DATA
        it["ACTION_BUG_REPORT"] = Intent.ACTION_BUG_REPORT
        it["ACTION_CALL"] = Intent.ACTION_CALL
        it["ACTION_CALL_BUTTON"] = Intent.ACTION_CALL_BUTTON
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            it["ACTION_CARRIER_SETUP"] = Intent.ACTION_CARRIER_SETUP
        }
        it["ACTION_CHOOSER"] = Intent.ACTION_CHOOSER
        it["ACTION_CREATE_DOCUMENT"] = Intent.ACTION_CREATE_DOCUMENT
        it["ACTION_CREATE_SHORTCUT"] = Intent.ACTION_CREATE_SHORTCUT
        it["ACTION_DELETE"] = Intent.ACTION_DELETE
        it["ACTION_DIAL"] = Intent.ACTION_DIAL
        it["ACTION_EDIT"] = Intent.ACTION_EDIT
        it["ACTION_FACTORY_TEST"] = Intent.ACTION_FACTORY_TEST
        it["ACTION_GET_CONTENT"] = Intent.ACTION_GET_CONTENT
        it["ACTION_INSERT"] = Intent.ACTION_INSERT
        it["ACTION_INSERT_OR_EDIT"] = Intent.ACTION_INSERT_OR_EDIT
        // O_MR1 is one level above O, so this entry needs a newer device than ACTION_CARRIER_SETUP
        // does.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            it["ACTION_INSTALL_FAILURE"] = Intent.ACTION_INSTALL_FAILURE
        }
        it["ACTION_INSTALL_PACKAGE"] = Intent.ACTION_INSTALL_PACKAGE
        it["ACTION_MAIN"] = Intent.ACTION_MAIN
        it["ACTION_MANAGE_NETWORK_USAGE"] = Intent.ACTION_MANAGE_NETWORK_USAGE
        it["ACTION_OPEN_DOCUMENT"] = Intent.ACTION_OPEN_DOCUMENT
        it["ACTION_OPEN_DOCUMENT_TREE"] = Intent.ACTION_OPEN_DOCUMENT_TREE
        it["ACTION_PASTE"] = Intent.ACTION_PASTE
        it["ACTION_PICK"] = Intent.ACTION_PICK
        it["ACTION_PICK_ACTIVITY"] = Intent.ACTION_PICK_ACTIVITY
        it["ACTION_POWER_USAGE_SUMMARY"] = Intent.ACTION_POWER_USAGE_SUMMARY
        it["ACTION_PROCESS_TEXT"] = Intent.ACTION_PROCESS_TEXT
        it["ACTION_QUICK_CLOCK"] = Intent.ACTION_QUICK_CLOCK
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            it["ACTION_QUICK_VIEW"] = Intent.ACTION_QUICK_VIEW
        }
        it["ACTION_RUN"] = Intent.ACTION_RUN
        it["ACTION_SEARCH"] = Intent.ACTION_SEARCH
        it["ACTION_SEARCH_LONG_PRESS"] = Intent.ACTION_SEARCH_LONG_PRESS
        it["ACTION_SEND"] = Intent.ACTION_SEND
        it["ACTION_SEND_MULTIPLE"] = Intent.ACTION_SEND_MULTIPLE
        it["ACTION_SENDTO"] = Intent.ACTION_SENDTO
        it["ACTION_SET_WALLPAPER"] = Intent.ACTION_SET_WALLPAPER
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            it["ACTION_SHOW_APP_INFO"] = Intent.ACTION_SHOW_APP_INFO
        }
        it["ACTION_SYNC"] = Intent.ACTION_SYNC
        it["ACTION_SYSTEM_TUTORIAL"] = Intent.ACTION_SYSTEM_TUTORIAL
        it["ACTION_UNINSTALL_PACKAGE"] = Intent.ACTION_UNINSTALL_PACKAGE
        it["ACTION_VIEW"] = Intent.ACTION_VIEW
        it["ACTION_VOICE_COMMAND"] = Intent.ACTION_VOICE_COMMAND
        it["ACTION_WEB_SEARCH"] = Intent.ACTION_WEB_SEARCH
    }

    /**
     * Builds the sorted list of supported action names, headed by "NONE"
     */
    fun loadActionNames(){
        // Built on the first call only; entries put into actionMap after that never reach the
        // list.
        if(actionNames == null) {
            actionNames = ArrayList<String>(actionMap.keys).also {
                // Natural String order compares char codes, so "ACTION_APPLICATION_PREFERENCES"
                // sorts before "ACTION_APP_ERROR" because 'L' (76) is below '_' (95).
                it.sort()
                // Added after sorting so "NONE" stays at index 0 instead of sorting among the
                // "ACTION_" names, which shifts every real action up by one index.
                it.add(0, "NONE")
            }
        }
    }
}
