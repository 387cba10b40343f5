package app.intent

/**
 * The name-to-value map behind each Intent constant catalogue: 0 actions, 1 categories, 2 flags.
 */
class IntentConstantMap(val kind: Int) : HashMap<String, Any>()
