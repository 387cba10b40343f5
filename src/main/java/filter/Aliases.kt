package filter

/** A choice of the sort field (mode 0) or order (else) of the filter sheet. */
typealias SelectionCallback = app.settings.SortSelector
