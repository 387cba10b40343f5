/*
 * Adds the API 26 extra-data request to the forwarding provider. AccessibilityNodeInfoCompat.wrap
 * wraps the platform node without copying it, so whatever the handler adds lands on the node the
 * framework passed in.
 */
package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import app.core.TaggedHandler
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** The API 26 provider (AccessibilityNodeProviderCompat's private Api26 impl): adds extra data. */
class NodeProviderApi26(compat: TaggedHandler) : BaseNodeProvider(compat) {

    override fun addExtraDataToAccessibilityNodeInfo(
        virtualViewId: Int,
        info: AccessibilityNodeInfo,
        extraDataKey: String,
        arguments: Bundle?
    ) {
        compat.addExtraData(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments)
    }
}
