package app.flows

import app.dialog2.PreferencesIntent

/** Sets whether system apps are listed. */
data class ShowSystemApps(val show: Boolean) : PreferencesIntent
