package xml

/** The app's manifest reader and formatter (its companion holds prettyPrintXml and indentXml). */
typealias ManifestReader = app.core.TaggedHandler
