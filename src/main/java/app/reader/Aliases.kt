package app.reader

/** The app's manifest reader (TaggedHandler built on a PackageInfoProvider, kind 17). */
typealias ManifestReader = app.core.TaggedHandler
