package r9

typealias FilterHost = androidx.fragment.app.DialogFragment
