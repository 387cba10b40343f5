/*
 * Requests a screen's controls can make; CLOSE is the only one.
 */
package app.action

/** What a screen is asked to do by its controls. */
enum class ScreenAction {
    CLOSE,
}
