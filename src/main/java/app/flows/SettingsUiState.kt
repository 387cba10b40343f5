package app.flows

/** The state of a settings switch screen: whether the setting is on. */
class SettingsUiState(val isEnabled: Boolean)
