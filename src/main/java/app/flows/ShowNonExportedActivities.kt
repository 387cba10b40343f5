package app.flows

import app.dialog2.PreferencesIntent

/** Sets whether an app's activities that are not exported are listed. */
data class ShowNonExportedActivities(val show: Boolean) : PreferencesIntent
