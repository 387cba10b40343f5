package app.flows

import app.dialog2.PreferencesIntent

/** Filter sheet event: saves "installTime" as the list's sortBy. */
object SortByInstallTime : PreferencesIntent
