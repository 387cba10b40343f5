package app.saveable

/** A channel's onUndeliveredElement: the element and the cause it was not delivered. */
typealias ElementCallback = (Any?, Throwable?) -> Unit
