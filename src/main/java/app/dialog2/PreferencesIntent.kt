package app.dialog2

/** An event of the filter sheet, handled by [AppFilterViewModel.handleIntent]. */
interface PreferencesIntent
