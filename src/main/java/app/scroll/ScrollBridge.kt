package app.scroll

/** The scrolling logic's link back to its scrollable; nothing reads it. */
class ScrollBridge
