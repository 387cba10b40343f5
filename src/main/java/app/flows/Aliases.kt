package app.flows

/** The preferences repository, under the name the edit transforms use. */
typealias NodeUpdate = PreferenceKeys
