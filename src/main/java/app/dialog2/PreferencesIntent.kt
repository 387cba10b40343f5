package app.dialog2

/** A change the filter sheet asks of the list settings. */
interface PreferencesIntent
