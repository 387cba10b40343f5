package apps

/** An app of the list: its cached record. */
typealias AppEntry = model.ApplicationModel
