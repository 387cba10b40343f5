package app.flows

import app.dialog2.PreferencesIntent

/** Filter sheet event: saves "name" as the list's sortBy. */
object SortByName : PreferencesIntent
