package app.flows

import app.dialog2.PreferencesIntent

/** Filter sheet event: saves "DESC" as the list's sortOrder. */
object SortDescending : PreferencesIntent
