package app.dialog

typealias DialogFragmentBase = androidx.fragment.app.DialogFragment
