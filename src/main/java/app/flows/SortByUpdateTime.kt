package app.flows

import app.dialog2.PreferencesIntent

/** Filter sheet event: saves "updateTime" as the list's sortBy. */
object SortByUpdateTime : PreferencesIntent
