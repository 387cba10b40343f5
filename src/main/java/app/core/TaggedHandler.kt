/*
 * Lets one class play many unrelated roles, chosen by the integer `kind` that each constructor
 * sets next to a matching `payload` object. Each instance method casts `payload` to the type its
 * role needs, so calling a method meant for another role fails with a ClassCastException. The
 * roles include a metadata lookup over an attribute array, a depth-sorted node set, a vector of
 * suspended requests that can be resumed or cancelled in bulk, a fling target for a
 * NestedScrollView, a swipe-dismiss accessibility action and a repository factory. It also reads
 * an installed package's manifest as XML text, and two static helpers re-indent that text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import accessibility.BaseNodeProvider
import accessibility.NodeProviderApi26
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.autofill.AutofillManager
import android.widget.OverScroller
import androidx.appcompat.widget.l0_2
import androidx.appcompat.widget.w4_2
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.view.ViewCompat
import androidx.core.view.ViewConfigurationCompat
import androidx.core.widget.NestedScrollView
import base.Client
import collectionutil.CollectionErrors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import connection.IdlePool
import data.CompositeRepository
import data.Mapper
import data.SimpleRepository
import foundation.FoundationChecks
import gestures.ViewRequest
import host.Host
import input.PlatformContentInfo
import kotlinx.coroutines.CancellableContinuation
import node.DepthComparator
import node.TreeNode
import org.xmlpull.v1.XmlPullParserException
import pkg.PackageInfoProvider
import registry.Registry
import runtime.RuntimeChecks
import settings.SettingsStore
import source.ListSource
import sources.DataSource
import store.ValueHolder
import store.ValueStore
import support.ContentHolder
import support.Factory
import tasks.TaskScheduler
import ui.UiChecks
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.xml.transform.OutputKeys
import javax.xml.transform.Transformer
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import androidx.collection.LongList
import androidx.collection.MutableLongList
import androidx.compose.runtime.collection.MutableVector
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.TreeSet
import net.dongliu.apk.parser.ApkFile
import net.dongliu.apk.parser.struct.xml.Attribute

/**
 * Implements several callback interfaces at once; only the ones matching the constructor used have
 * a payload of the type their methods cast to.
 */
open class TaggedHandler : PointerInputEventHandler, ListSource, Glide.RequestOptionsFactory, DifferentialMotionFlingTarget, OnApplyWindowInsetsListener,
    ValueHolder, Factory, AccessibilityViewCommand {
    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    // The object the current role works on; its type depends on [kind].
    @JvmField
    var payload: Any? = null

    /**
     * The char argument is not read and payload stays null, so from here only null-tolerant roles
     * work, such as build, which then returns fresh RequestOptions.
     */
    constructor(c: Char, value: Int) {
        kind = value
    }

    /**
     * The caller must pass a payload whose type matches what the methods for that kind cast to.
     */
    constructor(value: Int, value_2: Any?) {
        kind = value
        payload = value_2
    }

    /**
     * Every slot starts null and getMetaValue reads each element's name, so the array must be
     * filled before any lookup or the scan throws NullPointerException.
     */
    constructor(size: Int) {
        kind = 10
        payload = arrayOfNulls<Attribute>(size)
    }

    constructor(packageInfoProvider: PackageInfoProvider) {
        kind = 17
        payload = packageInfoProvider
    }

    constructor(context: Context) {
        kind = 27
        val settingsStore = SettingsStore(context, 2, false)
        payload = settingsStore
    }

    constructor(s: Host?) {
        kind = 20
        // A weak reference, so this holder does not keep the Host reachable; readers must expect
        // it to be cleared.
        payload = WeakReference<Host?>(s)
    }

    /**
     * The byte is not read; kind alone picks the payload.
     */
    constructor(kind: Int, flag: Byte) {
        this.kind = kind
        when (kind) {
            4 -> payload = mutableVectorOf<ViewRequest>()
            8 -> payload = Registry.create()
            // Ordered by the depth comparator; a node that compares equal to one already present
            // counts as a duplicate and is not added.
            15 -> payload = TreeSet<TreeNode>(DepthComparator.INSTANCE)
            19 -> {
                val store = ValueStore()
                payload = store
                // A disposed store is left alone; a live store may enter only once, and a second
                // entry fails before enter runs.
                if (!store.disposed) {
                    if (store.entered) {
                        RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
            }
            24 -> payload = IdlePool(TaskScheduler.DEFAULT)
            else -> {
                // Any other kind gets an accessibility node provider, using the API 26 variant on
                // Oreo and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    payload = NodeProviderApi26(this)
                } else {
                    payload = BaseNodeProvider(this)
                }
            }
        }
    }

    /**
     * The caller's array is copied, so later writes to it do not change the list; a null array
     * gives an empty list.
     */
    constructor(x: LongArray?) {
        kind = 9
        val list: LongList
        if (x != null) {
            val elements = x.copyOf()
            val values = MutableLongList(elements.size)
            // Inserting at index values.size appends after the current contents, which the two
            // bounds checks accept.
            val index = values.size
            if (index < 0) {
                CollectionErrors.throwIndexOutOfBounds("")
            }
            val size = values.size
            if (index > size) {
                CollectionErrors.throwIndexOutOfBounds("")
            }
            if (elements.size != 0) {
                // Capacity grows to the larger of the needed size and one and a half times the old
                // capacity, e.g. capacity 4 needing 7 grows to max(7, 6) = 7.
                val required = size + elements.size
                val content = values.content
                if (content.size < required) {
                    values.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = values.content
                val currentSize = values.size
                // When the insertion point is before the end, the tail is first moved right by the
                // number of new elements.
                if (index != currentSize) {
                    // make room for the new elements
                    target.copyInto(target, elements.size + index, index, currentSize)
                }
                elements.copyInto(target, index)
                values._size += elements.size
            }
            list = values
        } else {
            list = MutableLongList()
        }
        payload = list
    }

    constructor(uri: Uri?, clipDescription: ClipDescription?, uri2: Uri?) {
        kind = 5
        // On API 25 and later the platform-backed content info is used, otherwise a ContentHolder
        // with the same three values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            payload = PlatformContentInfo(uri, clipDescription, uri2)
        } else {
            payload = ContentHolder(
                uri, clipDescription, uri2, 2
            )
        }
    }

    /**
     * Scans linearly and returns the value of the first attribute whose name matches, or null when
     * none does.
     */
    fun getMetaValue(str2: String): String? {
        val entries = payload as Array<Attribute>

        var found: Attribute? = null
        run {
            var it = 0
            val size = entries.size
            while (it < size) {
                val element = entries[it]

                if (element.name == str2) {
                    found = element
                    break
                }
                ++it
            }
        }

        return if (found == null) null else (found!!).value
    }

    fun getBooleanMeta(str2: String): Boolean {
        val metaValue = getMetaValue(str2)
        // A missing key gives false, and so does any value other than "true" in any letter case.
        return if (metaValue == null) false else java.lang.Boolean.parseBoolean(metaValue)
    }

    /**
     * A value starting with "0x" is read as hex, e.g. "0x1F" gives 31; anything else is read as
     * decimal, and a non-numeric value, such as "0X1F", throws NumberFormatException.
     */
    fun getLongMeta(str2: String): Long? {
        val metaValue = getMetaValue(str2) ?: return null
        if (metaValue.startsWith("0x")) {
            return metaValue.substring(2).toLong(16)
        }
        return metaValue.toLong()
    }

    override suspend fun PointerInputScope.invoke() {
        val state = payload as GestureState
        // Each gesture runs a new GestureTask over the same shared state held in payload.
        awaitEachGesture { with(GestureTask(0, state, null)) { invoke() } }
    }

    fun notifyVisibilityChanged(view: View?, i: Int, z: Boolean) {
        // Below API 27 the call does nothing; otherwise the view must be non-null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) return
        (payload as AutofillManager).notifyViewVisibilityChanged(view!!, i, z)
    }

    fun removeNode(node: TreeNode): Boolean {
        // Only attached nodes may be added or removed; UiChecks.fail is called otherwise.
        if (!node.isAttached()) {
            UiChecks.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (payload as TreeSet<TreeNode>).remove(node)
    }

    fun onCommand(str: Int, i: Int, bundle: Bundle?): Boolean {
        return false
    }

    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            UiChecks.fail("DepthSortedSet.add called on an unattached node")
        }
        (payload as TreeSet<TreeNode>).add(node)
    }

    /**
     * Kind 21 builds a SimpleRepository from two fields of its holder; every other kind builds a
     * CompositeRepository from seven fields of its payload, cast in order to four sources, two
     * mappers and a content holder.
     */
    override fun create(): Any? {
        if (kind == 21) {
            val holder = payload as l0_2
            return SimpleRepository(
                holder.c as Client,
                holder.d as ContentHolder
            )
        }

        val parts = payload as w4_2
        return CompositeRepository(
            parts.a as DataSource,
            parts.b as DataSource,
            parts.c as DataSource,
            parts.d as DataSource,
            parts.e as Mapper,
            parts.f as Mapper,
            parts.g as ContentHolder
        )
    }

    override fun build(): RequestOptions {
        // A null payload yields new default options on every call.
        return (payload as RequestOptions?) ?: RequestOptions()
    }

    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>
        // Returns false without moving the view when the behaviour refuses to dismiss it.
        if (!behavior.canSwipeDismissView(view)) {
            return false
        }
        var z: Boolean
        // swipeDirection has no public getter
        val d = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(behavior)
        z = view.getLayoutDirection() == 1
        // The view slides a full width left when direction 0 meets RTL layout (layout direction 1)
        // or direction 1 meets LTR layout, otherwise right; e.g. width 300, direction 0 in LTR
        // gives +300.
        val i =
            if (d == 0 && z || d == 1 && !z) {
                -view.getWidth()
            } else view.getWidth()
        view.offsetLeftAndRight(i)
        // Zero alpha hides the view after the offset, finishing the dismissal.
        view.setAlpha(0.0f)
        return true
    }

    override fun items(): List<*> {
        // Payload must already be a List; the same object is returned on every call.
        return payload as List<*>
    }

    override fun stopDifferentialMotionFling() {
        // the scroller is private and nothing public aborts it
        (NestedScrollView::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.get(payload) as OverScroller).abortAnimation()
    }

    override fun startDifferentialMotionFling(value: Float): Boolean {
        // A zero velocity starts nothing and reports false.
        if (value == 0.0f) {
            return false
        }
        // Any running fling is stopped first; the float velocity is truncated to an int, e.g.
        // 1234.7 becomes 1234.
        stopDifferentialMotionFling()
        (payload as NestedScrollView).fling(value.toInt())
        return true
    }

    override fun getScaledScrollFactor(): Float {
        val view = payload as NestedScrollView
        // The system vertical scroll factor is negated before being returned.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.context), view.context)
    }

    fun addExtraData(i: Int, info: AccessibilityNodeInfoCompat?, str: String?, bundle: Bundle?) {

    }

    fun getPendingAt(i: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun getPending(i: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // AppBarLayout (kind 16) and BottomSheetDialog keep the insets state privately; the
        // listener each installs on its view does this work. Here the view's own handling
        // applies them (dispatching would call this listener again).
        return ViewCompat.onApplyWindowInsets(view, insets)
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class, XmlPullParserException::class)
    fun readManifest(str: String): String {
        // Split-installed packages have their manifest read from the base APK with ApkFile; others
        // are rebuilt tag by tag from the compiled manifest parser.
        val provider = payload as PackageInfoProvider
        val packageInfo = provider.getPackageInfo(str)
        if (packageInfo.splitNames != null) {
            return ApkFile(packageInfo.applicationInfo?.publicSourceDir)
                .use { reader -> reader.manifestXml }!!
        }

        val resourcesForApplication =
            provider.manager.getResourcesForApplication(
                str
            )
        val parser = resourcesForApplication.assets.openXmlResourceParser("AndroidManifest.xml")
        val sb = StringBuilder()
        try {
            var next = parser.next()
            // Event 1 is END_DOCUMENT, 2 START_TAG and 3 END_TAG; other events such as text are
            // skipped.
            while (next != 1) {
                var attributeValue: String?
                if (next != 2) {
                    if (next == 3) {
                        sb.append("</").append(parser.name).append(">")
                    }
                } else {
                    sb.append("<").append(parser.name)
                    val attributeCount = parser.attributeCount
                    var i = 0
                    while (i < attributeCount) {
                        val attributeName = parser.getAttributeName(i)!!
                        var attributeValue2 = parser.getAttributeValue(i)
                        // resolve resource references such as "@2131230720"
                        if (attributeValue2.startsWith("@")) {
                            try {
                                val s2 = attributeValue2.substring(1)
                                // A reference that is not a decimal id throws here and is caught,
                                // leaving the raw attribute text.
                                val str2 = s2.toInt()
                                attributeValue =
                                    if (attributeName == "theme" || attributeName == "resource") {
                                        resourcesForApplication.getResourceEntryName(str2)
                                    } else {
                                        resourcesForApplication.getString(str2)
                                    }
                                attributeValue2 = TextUtils.htmlEncode(attributeValue)
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                        }
                        sb.append(" ").append(attributeName).append("=\"").append(attributeValue2)
                            .append("\"")
                        i++
                    }
                    sb.append(">")
                    // Any text the parser reports at a start tag is appended right after the tag.
                    attributeValue = parser.text
                    if (attributeValue != null) {
                        sb.append(attributeValue)
                    }
                }
                next = parser.next()
            }
        } finally {
            // The parser is closed even when resolution or reading throws.
            parser.close()
        }
        val str3 = sb.toString()
        return str3
    }

    override fun toString(): String {
        // Kind 15 prints the sorted node set; every other kind uses the default object text.
        if (kind == 15) {
            return (payload as TreeSet<TreeNode>).toString()
        }
        return super.toString()
    }

    fun resumeAll() {
        val requests = payload as MutableVector<*>
        // Every waiting continuation is resumed with Unit in vector order, then the vector is
        // emptied.
        for (i in 0 until requests.size) {
            (requests[i] as ViewRequest).continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    fun cancelAll(cancellationException: CancellationException?) {
        val requests = payload as MutableVector<*>
        val count = requests.size
        // Continuations are copied out first, since the check after the loop requires cancellation
        // to have removed every request from the vector while it runs.
        val continuations = arrayOfNulls<CancellableContinuation<*>>(count)

        var i = 0
        while (i < count) {
            continuations[i] = (requests[i] as ViewRequest).continuation
            i++
        }
        for (continuation in continuations) {
            continuation!!.cancel(cancellationException)
        }
        if (requests.size == 0) {
            return
        }
        // Reached only when requests remain after every continuation was cancelled.
        FoundationChecks.fail("uncancelled requests present")
    }

    companion object {
        @JvmStatic
        @Throws(TransformerException::class)
        fun prettyPrintXml(str: String): String {
            // Performs an identity transform that parses the text and writes it back indented;
            // malformed input throws TransformerException.
            val newInstance = TransformerFactory.newInstance()
            // keep the parser from loading external DTDs and entities where the platform supports it
            try {
                newInstance.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "") // XMLConstants.ACCESS_EXTERNAL_DTD, absent on Android
                newInstance.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "")
            } catch (e: IllegalArgumentException) {
                // attributes not supported by this implementation
            }

            val transformer: Transformer = newInstance.newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            // Asks transformers that honour this property for two spaces per nesting level.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            val streamResult = StreamResult(StringWriter())
            val charset = Charset.forName("UTF-8")
            // The text is encoded as UTF-8 bytes before parsing.
            val bytes = str.toByteArray(charset)
            transformer.transform(
                StreamSource(ByteArrayInputStream(bytes)),
                streamResult
            )
            return streamResult.writer.toString()
        }

        @JvmStatic
        fun indent(i: Int): String {
            val sb = StringBuilder()
            for (i2 in 0 until i) {
                sb.append(" ")
            }
            return sb.toString()
        }

        @JvmStatic
        fun indentXml(str: String?): String {
            // Formats by splitting on angle brackets rather than parsing, one space per level;
            // null or blank input gives an empty string.
            if (str.isNullOrBlank()) return ""

            val sb = StringBuilder()
            // add a line break after each > and before each <
            val str2 =
                str.trim().replace(Regex(">"), ">\n").replace(Regex("<"), "\n<")
                    .split(Regex("\n")).dropLastWhile(String::isEmpty).toTypedArray()
            var i = 0
            for (it in str2) {

                if (it.isBlank()) {
                    continue
                }
                val trimmed = it.trim()

                if (trimmed.startsWith("<?")) {
                    // add XML declaration element without adding any indent.
                    sb.append(trimmed + "\n")
                } else if (trimmed.startsWith("</")) {
                    // The level drops before the closing tag is written, so it lines up with its
                    // opening tag; unbalanced closing tags can drive the level below zero, which
                    // indent prints as no spaces.
                    i--
                    sb.append(indent(i) + trimmed + "\n")
                } else if (!trimmed.startsWith("<") || trimmed.contains("/>")) {
                    // add an element that is self-enclosed or in a single line
                    sb.append(indent(i) + trimmed + "\n")
                } else {
                    // an opening tag
                    sb.append(indent(i++) + trimmed + "\n")
                    // don't indent any of the enclosed contents if it is a <![CDATA[
                    if (trimmed.contains("]]>")) {
                        // A CDATA section kept on one line counts as an opening tag, so this
                        // undoes the increment and leaves the level unchanged.
                        i--
                    }
                }

            }
            // The final trim removes the trailing line break.
            return sb.toString().trim()
        }
    }
}
