/*
 * Bridges the platform accessibility provider to a TaggedHandler: node lookups are unwrapped from
 * its compat nodes, and actions are handed to it with its result passed back.
 */
package accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.core.TaggedHandler

/**
 * The platform provider AccessibilityNodeProviderCompat hands to the framework (its private
 * Api19 impl): each call is forwarded to the compat provider.
 */
open class BaseNodeProvider(@JvmField val compat: TaggedHandler) : AccessibilityNodeProvider() {

    /**
     * A null from getPending stays null through the safe call, and the framework reads null as no
     * node for that id.
     */
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.getPending(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.getPendingAt(focus)?.unwrap()

    /**
     * The handler's Boolean is returned unchanged, so it alone decides whether the action counts
     * as performed.
     */
    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        compat.onCommand(virtualViewId, action, arguments)
}
