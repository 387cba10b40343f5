/*
 * Names both ApplicationModel classes from the apps package, under two aliases.
 */
package apps

typealias ApplicationModel = application.ApplicationModel

/** An app of the list: its cached record. */
typealias AppEntry = model.ApplicationModel
