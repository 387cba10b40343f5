@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g5

/** navigation-compose's BackStackEntryIdViewModel(SavedStateHandle), a back stack entry's view model. */
internal typealias b_2 = androidx.navigation.compose.BackStackEntryIdViewModel
