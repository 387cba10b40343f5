package app.flows

import app.dialog2.PreferencesIntent

/** Sets whether disabled apps are listed. */
data class ShowDisabledApps(val show: Boolean) : PreferencesIntent
