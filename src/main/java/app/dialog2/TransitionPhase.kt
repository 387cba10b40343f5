/*
 * The states that a dialog's alpha and scale transitions move between.
 */
package app.dialog2

/** The phases of a dialog's show and hide animation: coming in, shown, going out. */
enum class TransitionPhase {
    Intro,
    Display,
    Outro,
}
