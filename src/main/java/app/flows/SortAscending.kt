package app.flows

import app.dialog2.PreferencesIntent

/** Filter sheet event: saves "ASC" as the list's sortOrder. */
object SortAscending : PreferencesIntent
