/*
 * Gives the app's preference state and application model local names.
 */
package model

/** The list settings the filter sheet shows and changes. */
typealias AppFilter = app.flows.PreferencesState

typealias ApplicationModel = application.ApplicationModel
