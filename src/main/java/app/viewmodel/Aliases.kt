package app.viewmodel

/** The one app-and-activities record, activitylist.ItemRecord. */
typealias ItemRecord = activitylist.ItemRecord
