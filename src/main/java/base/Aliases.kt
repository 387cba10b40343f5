package base

typealias FilterHost = androidx.fragment.app.DialogFragment
