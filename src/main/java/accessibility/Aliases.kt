package accessibility

/** androidx.core's AccessibilityViewCommand. */
typealias ViewCommand = androidx.core.view.accessibility.AccessibilityViewCommand

/** androidx.core's AccessibilityNodeInfoCompat. */
typealias NodeInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
