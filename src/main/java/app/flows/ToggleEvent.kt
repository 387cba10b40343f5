package app.flows

/** The event that sets a settings switch to [enabled]. */
class ToggleEvent(val enabled: Boolean)
