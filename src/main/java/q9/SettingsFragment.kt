/*
 * A settings fragment that holds the app's preferences.
 */
package q9

import androidx.fragment.app.Fragment
import app.flows.PreferenceKeys

/**
 * The app's settings screen. So far it holds only the preferences that its text setting's
 * dialog saves to (DialogClickListener mode 1).
 */
class SettingsFragment : Fragment() {
    /**
     * lazy defers requireContext until the first read, which throws if the fragment is not
     * attached at that time.
     */
    val appPreferences by lazy { PreferenceKeys(requireContext()) }
}
