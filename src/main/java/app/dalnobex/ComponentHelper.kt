/*
 * Acts as one object that plays many roles: `kind` records which constructor made it, and `target`
 * holds the object that role works on. Every method casts `target` to the type it needs, so a
 * method only works on a helper built for that role. Calling a method meant for another role fails
 * at the cast. The roles are package and activity lookup through a PackageManager, canvas
 * transforms over a BoundsHolder, snapshot-flow watching, stream reading and copying to files,
 * list-diff and list-update forwarding, preference-store delegation, profile-install result
 * logging, inset handling and delayed menu hover handling. Only runAndWatch replaces `target`
 * after construction.
 */
package app.dalnobex

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.graphics.Region
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.MenuItemHoverListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import runtime.SnapshotFlowManager
import androidx.profileinstaller.ProfileInstallReceiver

import core.StatementBinder



import loading.BufferedLoader
import loading.LifecycleObserverEntry
import loading.ObjectPool

import loaders.Wrapper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation

import geometry.ArgChecks


import diagnostics.DiffCallback

import updates.TransformWrapper

import headers.EndOfStreamException
import headers.NodeUpdate

import drawing.BoundsHolder
import platform.PackageFlags
import platform.ShortcutApi30
import shortcuts.ShortcutSupport
import snapshots.TraceSection
import snapshots.Tracer
import locus.LocusIds
import encoding.StreamDecoder
import threads.PoolThreadFactory
import stores.PreferenceStore
import transforms.ListUpdates
import people.ShortcutPerson
import lists.DiffState
import lists.ItemCallback
import lists.ListNotifier
import runtime.ManagedRegistry
import runtime.Probe
import runtime.StateChecks
import runtime.Subscription
import runtime.SubscriptionList
import apis.ShortcutApi28
import menus.Scheduler
import menus.Slot
import menus.Tick
import shortcutinfo.Checks
import shortcutinfo.ShortcutBuilder
import shortcutinfo.ShortcutLegacy
import activities.ActivityItem
import apps.ApplicationModel
import reporting.ErrorReporter
import scatter.ObjectSet
import insets.InsetsState
import insets.LifecycleState
import insets.ViewSupport
import insets.WindowInsetsState
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.unit.IntRect
import androidx.core.content.LocusIdCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.LruCache
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import okhttp3.Route
import androidx.datastore.preferences.core.Preferences

class ComponentHelper(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ListUpdates, Encoder<Any>, StreamDecoder, LifecycleState, DiffCallback,
    PreferenceStore, NodeUpdate, ItemCallback, MenuItemHoverListener {

    companion object {
        /**
         * Fetches the package's info, then parses the installed APK at publicSourceDir again with
         * getPackageArchiveInfo and copies that parse's activities onto the first result. It
         * throws IllegalStateException when the package has no ApplicationInfo. If the archive
         * parse returns null, the result's activities become null. A missing package makes the
         * first getPackageInfo call throw, and the exception reaches the caller.
         */
        @JvmStatic
        fun getPackageInfoWithActivities(pm: PackageManager, packageName: String): PackageInfo {
            val pi =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    pm.getPackageInfo(packageName, PackageFlags.flagsFull())
                else
                    @Suppress("deprecation")
                    pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            val appInfo = pi.applicationInfo ?: throw IllegalStateException("ApplicationInfo is null")
            val apkPath = File(appInfo.publicSourceDir)
            val withActivities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                pm.getPackageArchiveInfo(apkPath.absolutePath, PackageFlags.flagsBasic())
            else
                @Suppress("deprecation")
                pm.getPackageArchiveInfo(apkPath.absolutePath, PackageManager.GET_ACTIVITIES)
            pi.activities = withActivities?.activities
            return pi
        }
    }

    /**
     * Leaves `target` null, so only methods that never touch `target` can be used. The flag
     * argument is ignored.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 8 keeps the PackageManager that the package and activity lookups below cast `target`
     * to.
     */
    constructor(context: Context) : this(8, context.packageManager)

    /**
     * The sql argument is not stored; only the binder is kept, wrapped in a StatementBinder of
     * kind 24.
     */
    constructor(sql: String, onBindStatement: StatementBinder) : this(26, StatementBinder(24, onBindStatement))

    /**
     * kind equals initialValue. Kind 10 nests a helper of kind 6 (an LruCache of size 500), and any kind
     * not listed gets an AtomicInteger(0).
     */
    constructor(initialValue: Int) : this(
        initialValue,
        when (initialValue) {
            5 -> ObjectPool(7)
            6 -> LruCache<Any, Any>(500L)
            9 -> LinkedHashSet<Any>()
            10 -> ComponentHelper(6)
            12 -> Region()
            else -> AtomicInteger(0)
        }
    )

    /**
     * Kind 15 holds the initial value in an AtomicBoolean.
     */
    constructor(initialValue: Boolean) : this(15, AtomicBoolean(initialValue))

    /**
     * Kind 16 forwards updateData and data to the wrapped store.
     */
    constructor(delegate: PreferenceStore) : this(16, delegate)

    /**
     * Kind 3 builds a pool with no core threads, no thread limit and a SynchronousQueue. Each task
     * is therefore handed straight to an idle thread, or to a new one when none is idle. Threads
     * idle for 60 seconds end.
     */
    constructor(factory: PoolThreadFactory) : this(
        3,
        ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(),
            factory
        )
    )

    /**
     * Kind 29 copies a ShortcutInfo into a new ShortcutBuilder held in `target`, field by field.
     * Several support calls below are made only for their checks, and their results are not
     * stored. A shortcut with null intents fails at the `!!`.
     */
    constructor(context: Context, info: ShortcutInfo) : this(29, ShortcutBuilder()) {
        val builder = target as ShortcutBuilder
        builder.context = context
        builder.id = info.id
        ShortcutSupport.getPackage(info)
        val intents = info.intents!!
        builder.intents = Arrays.copyOf(intents, intents.size)
        builder.activity = info.activity
        builder.shortLabel = info.shortLabel
        builder.longLabel = info.longLabel
        builder.disabledMessage = info.disabledMessage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ShortcutApi28.getDisabledReason(info)
        } else {
            ShortcutLegacy.isEnabled(info)
        }
        builder.categories = info.categories
        val extras = info.extras
        var locusKey: LocusIdCompat? = null
        val persons: Array<ShortcutPerson?>?
        if (extras != null && extras.containsKey("extraPersonCount")) {
            val count = extras.getInt("extraPersonCount")
            persons = arrayOfNulls(count)
            var index = 0
            while (index < count) {
                // Person bundles are numbered from 1
                val next = index + 1
                val bundle = extras.getPersistableBundle("extraPerson_$next")!!
                val name = bundle.getString("name")
                val uri = bundle.getString("uri")
                val key = bundle.getString("key")
                val isBot = bundle.getBoolean("isBot")
                val isImportant = bundle.getBoolean("isImportant")
                val person = ShortcutPerson()
                person.name = name
                person.uri = uri
                person.key = key
                person.isBot = isBot
                person.isImportant = isImportant
                persons[index] = person
                index = next
            }
        } else {
            // Without a person count, the builder gets a null persons array, not an empty one.
            persons = null
        }
        builder.persons = persons
        ShortcutSupport.getUserHandle(info)
        ShortcutSupport.getLastChangedTimestamp(info)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.R) {
            ShortcutApi30.isCached(info)
        }
        ShortcutSupport.isDynamic(info)
        ShortcutSupport.isPinned(info)
        ShortcutSupport.isDeclaredInManifest(info)
        ShortcutLegacy.isImmutable(info)
        ShortcutLegacy.isEnabled(info)
        ShortcutLegacy.hasKeyFieldsOnly(info)
        val current = target as ShortcutBuilder
        // From Android Q the locus id comes from the ShortcutInfo itself, and an empty id is
        // rejected with IllegalArgumentException. Older versions read it from the extraLocusId
        // extra instead, and leave it null when that extra is absent.
        if (sdk >= Build.VERSION_CODES.Q) {
            if (info.locusId != null) {
                val locusId = info.locusId
                Checks.requireNonNull(locusId, "locusId cannot be null")
                val id = LocusIds.getId(locusId)
                if (TextUtils.isEmpty(id)) {
                    throw IllegalArgumentException("id cannot be empty")
                }
                locusKey = LocusIdCompat(id)
            }
        } else {
            val legacyExtras = info.extras
            if (legacyExtras != null) {
                val id = legacyExtras.getString("extraLocusId")
                if (id != null) {
                    locusKey = LocusIdCompat(id)
                }
            }
        }
        current.locusId = locusKey
        (target as ShortcutBuilder).rank = info.rank
        (target as ShortcutBuilder).extras = info.extras
    }

    /**
     * Get PackageInfo for the specified package.
     * 对指定包获取 PackageInfo。
     */
    @Suppress("DEPRECATION")
    fun getPackageInfo(packageName: String): PackageInfo {
        // Requires a kind 8 helper. If any exception comes from the first lookup, the companion
        // method is tried, and that lookup reads the activities from the APK file.
        val pm = target as PackageManager
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageFlags.flagsBasic())
            } else {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            }
        } catch (e: Exception) {
            // Fallback: read the activities from the package archive
            getPackageInfoWithActivities(pm, packageName)
        }
    }

    /**
     * Shrinks the holder's size by the four insets and moves the canvas origin by (left, top). For
     * example, a size of 100 x 50 with insets 10, 5, 10, 5 becomes 80 x 40 with the origin shifted
     * by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = target as BoundsHolder
        val canvas = holder.canvas()
        val width = Float.fromBits((holder.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((holder.size() and 0xffffffffL).toInt()) - (bottom + top)
        // Pack width and height into one long, width in the high bits
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // The check fails when either dimension is negative, and also when it is NaN, because
        // every comparison with NaN is false.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            ArgChecks.fail("Width and height must be greater than or equal to zero")
        }
        holder.resize(size)
        canvas.translate(left, top)
    }

    /**
     * Runs `block` while the manager watches `channel`, and returns the block's result. If the
     * manager is a ManagedRegistry already tied to a different channel, it is first promoted.
     * Every subscription it holds for its old channel is copied into a new SubscriptionList, that
     * list is activated, the old manager is released, and `target` is replaced by the list.
     */
    fun runAndWatch(channel: SendChannel<Unit>, block: Function0<*>): Any? {
        if ((target as SnapshotFlowManager?) == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = target as SnapshotFlowManager?
        if (manager is ManagedRegistry) {
            val current = manager.channel
            if (current != null && current != channel) {
                val list = SubscriptionList()
                val key = manager.channel
                if (key == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val entries: ObjectSet? = manager.entries
                val subscriptions = list.subscriptions
                if (entries == null) {
                    // With no entry set, the registry tracks a single entry, so exactly one
                    // Subscription is made for the old channel.
                    val entry = manager.entry!!
                    subscriptions.add(Subscription(entry, key))
                } else {
                    // Visit every occupied slot of the set
                    val elements = entries.elements
                    val metadata = entries.metadata
                    // Each metadata long covers a group of 8 slots, one byte per slot. The scan
                    // runs over groups 0 to metadata.size - 2; for example, a metadata array of
                    // size 3 scans groups 0 and 1.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // A group whose metadata fails this mask test is skipped without
                            // looking at its slots.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // This is 8 for every group before the last one. For the last
                                // group, group - lastIndex is 0, its inverse is -1, and shifting
                                // right by 31 gives 1, so the count is 7. After those 7 slots the
                                // loop stops.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (offset in 0 until slotCount) {
                                    // A slot byte below 128 marks an occupied slot. Its element
                                    // sits at index group * 8 + offset; for example, group 1 with
                                    // offset 3 is element 11.
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + offset]
                                        subscriptions.add(Subscription(element, key))
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                list.activate()
                manager.release()
                target = list
            }
        }
        // `target` is read again because the promotion above may have replaced the manager with
        // the new list.
        val watcher = (target as SnapshotFlowManager?)!!
        val observer = watcher.k(channel)
        val section = Tracer.current().nested(observer)
        watcher.b(channel)
        // The previous trace section is restored and the nested section disposed even when the
        // block throws. In that case `watcher.d()` is not reached.
        val result = try {
            val previous = section.enter()
            try {
                block.invoke()
            } finally {
                TraceSection.restore(previous)
            }
        } finally {
            section.dispose()
        }
        watcher.d()
        return result
    }

    /**
     * Scales the canvas about the pivot instead of the origin: move to the pivot, scale, then move
     * back. The pivot is two float bit patterns packed into one long, x in the high 32 bits and y
     * in the low 32.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as BoundsHolder).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    fun setRegion(rect: IntRect) {
        (target as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * The simple name is the text after the last dot; for example, com.example.MainActivity gives
     * MainActivity, and a name with no dot is kept whole. An empty permission string becomes null,
     * the same as no permission. The label is loaded through the kind 8 PackageManager.
     */
    fun toActivityItem(info: ActivityInfo): ActivityItem {
        val name = info.name
        val simpleName = name.split(".").last()
        val packageName = info.packageName
        val className = info.name
        val label = info.loadLabel(target as PackageManager).toString()
        val exported = info.exported
        val enabled = info.enabled
        val permission = info.permission
        val requiredPermission = if (permission != null) (if (permission.length == 0) null else permission) else null
        return ActivityItem(simpleName, packageName, className, label, exported, enabled, requiredPermission)
    }

    fun translate(x: Float, y: Float) {
        (target as BoundsHolder).canvas().translate(x, y)
    }

    /**
     * Each of the four list-update callbacks forwards its arguments unchanged to the
     * ListNotifier's callback.
     */
    override fun onInserted(position: Int, count: Int) {
        (target as ListNotifier).callback.onInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (target as ListNotifier).callback.onRemoved(position, count)
    }

    /**
     * Kind 5 wraps the ObjectPool made by the Int constructor. Every other kind expects `target`
     * to be a ComponentHelper, which is what kind 10 holds.
     */
    override fun build(factory: MultiModelLoaderFactory): BufferedLoader = when (kind) {
        5 -> LifecycleObserverEntry(1, target as ObjectPool)
        else -> Wrapper(target as ComponentHelper)
    }

    /**
     * Keeps reading until `count` bytes have been read or the stream ends, so a short read in the
     * middle is not treated as the end. For example, count 10 on a stream with 4 bytes left
     * returns 4. EndOfStreamException is thrown only when the stream had already ended and nothing
     * was read. A count of 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun read(buffer: ByteArray, count: Int): Int {
        var total = 0
        var read = 0
        while (total < count) {
            read = (target as InputStream).read(buffer, total, count - total)
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * Copies the input stream into the file through a 64 KiB buffer borrowed from the ArrayPool,
     * and returns true when the copy completes. An IOException is logged only when debug logging
     * is enabled for the tag, and the method then returns false. The finally block always returns
     * the buffer to the pool and closes the output, ignoring any error from that close. The input
     * stream is not closed here.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
    }

    /**
     * Reads big-endian: the first byte becomes the high byte, so the bytes 0x01, 0x02 give 258.
     * Kotlin evaluates the left operand first, which fixes this order.
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int = (readUInt8().toInt() shl 8) or readUInt8().toInt()

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors, with `result` passed as the Throwable, so for those
     * codes `result` must be a Throwable or null. All other codes are logged at debug level, and
     * an unlisted code logs an empty name. The code is then stored on the receiver in every case.
     */
    override fun reportResult(resultCode: Int, result: Any?) {
        val name = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", name)
        } else {
            Log.e("ProfileInstaller", name, result as Throwable?)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as ListNotifier).callback.onMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int) {
        (target as ListNotifier).callback.onChanged(position, count)
    }

    /**
     * Acts only when the insets differ from the ones last stored; Objects.equals also handles a
     * null previous value. The status-bar background is drawn only when the top inset is positive.
     * The layout is set to skip drawing only when there is neither that background nor a view
     * background. A layout is then requested.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val impl: InsetsState = insets.impl
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.lastInsets, insets)) {
            layout.lastInsets = insets
            val drawBackground = insets.topInset() > 0
            layout.drawsStatusBarBackground = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                var i = 0
                while (i < childCount) {
                    val child = layout.getChildAt(i)
                    val animators = ViewSupport.viewAnimators
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                    i++
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Wraps the transform in a TransformWrapper before handing it to the delegate store, together
     * with the same continuation.
     */
    override fun updateData(transform: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        (target as PreferenceStore).updateData(TransformWrapper(transform, null, 0), continuation)

    /**
     * Cancels the delayed hover action posted for this menu, which onItemHoverEnter posts with the
     * menu as its token.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as Scheduler).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending callback on the handler, since a null token matches all, then finds
     * this menu's slot by identity. A menu that is not in the slot list does nothing. Otherwise a
     * Tick carrying the following slot is posted 200 ms later, with the menu as its token. For
     * example, with slots [A, B, C], hovering in B passes C, and hovering in C passes null.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val scheduler = target as Scheduler
        val handler = scheduler.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val slots = scheduler.slots
        val size = slots.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (slots[index] as Slot).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextSlot = if (index < slots.size) slots[index] as Slot else null
        handler.postAtTime(Tick(this, nextSlot, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun data(): Flow<Preferences> = (target as PreferenceStore).data()

    /**
     * Both item lists are indexed directly, so the positions must be in range. Two non-null items
     * are compared with the owner's comparator.
     */
    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val ds = target as DiffState
        val oldItem = ds.oldItems[oldItemPosition]
        val newItem = ds.newItems[newItemPosition]
        // Two null items count as the same item, and exactly one null is not the same item.
        return when {
            oldItem != null && newItem != null ->
                (ds.owner.helper.comparator as DiffUtil.ItemCallback<Any>).areItemsTheSame(oldItem, newItem)
            oldItem != null || newItem != null -> false
            else -> true
        }
    }

    /**
     * Uses the same null rule as areItemsTheSame: both null counts as equal, and exactly one null
     * counts as different.
     */
    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val ds = target as DiffState
        val oldItem = ds.oldItems[oldItemPosition]
        val newItem = ds.newItems[newItemPosition]
        return when {
            oldItem != null && newItem != null ->
                (ds.owner.helper.comparator as DiffUtil.ItemCallback<Any>).areContentsTheSame(oldItem, newItem)
            else -> oldItem == null && newItem == null
        }
    }

    /**
     * Returns the number of bytes actually skipped, and 0 for a negative n. When skip makes no
     * progress, one byte is read instead: the end of the stream stops the loop, and otherwise that
     * byte counts as one skipped byte. For example, skipping 10 with 6 bytes left returns 6.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val input = target as InputStream
        if (n < 0) return 0
        var toSkip = n
        while (toSkip > 0) {
            var skipped = input.skip(toSkip)
            if (skipped <= 0) {
                if (input.read() == -1) {
                    break
                }
                skipped = 1
            }
            toSkip -= skipped
        }
        return n - toSkip
    }

    /**
     * Synchronized on this helper. It expects the LinkedHashSet that kind 9 creates.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Only checks by cast that `target` is a Probe; a null or different target fails the cast.
     */
    fun requireProbe() {
        target as Probe
    }

    /**
     * A package without ApplicationInfo yields an empty list. For a disabled app, the activities
     * are read again from its APK through the companion method, so a PackageInfo that lacks them
     * is filled in. The same rules apply in loadActivities, which first fetches the PackageInfo by
     * name.
     */
    fun getActivities(packageInfo: PackageInfo): List<ActivityItem> {
        val applicationInfo = packageInfo.applicationInfo ?: return emptyList()
        val activities = if (applicationInfo.enabled) {
            packageInfo.activities
        } else {
            getPackageInfoWithActivities(target as PackageManager, packageInfo.packageName).activities
        }
        if (activities != null) {
            return activities.map { toActivityItem(it!!) }
        }
        return emptyList()
    }

    fun loadActivities(packageName: String): List<ActivityItem> {
        val info = getPackageInfo(packageName)
        val applicationInfo = info.applicationInfo ?: return emptyList()
        val activities = if (applicationInfo.enabled) {
            info.activities
        } else {
            getPackageInfoWithActivities(target as PackageManager, packageName).activities
        }
        if (activities != null) {
            return activities.map { toActivityItem(it!!) }
        }
        return emptyList()
    }

    /**
     * Builds a summary of the package. Any exception while building it is reported through
     * ErrorReporter, and null is returned. The system flag is the lowest bit of the application
     * flags. The label falls back to the package name when there is no ApplicationInfo.
     */
    @Suppress("DEPRECATION")
    fun getApplicationModel(packageName: String): ApplicationModel? {
        val pm = target as PackageManager
        try {
            val info = getPackageInfo(packageName)
            val applicationInfo = info.applicationInfo
            val isSystem = applicationInfo != null && (applicationInfo.flags and 1) != 0
            val isEnabled = applicationInfo != null && applicationInfo.enabled
            val activities = getActivities(info)
            val activityCount = activities.size
            val exportedCount = activities.count { it.exported }
            val labelInfo = info.applicationInfo
            val label = if (labelInfo != null) {
                pm.getApplicationLabel(labelInfo).toString()
            } else {
                info.packageName!!
            }
            val sdk = Build.VERSION.SDK_INT
            // From Android P the full long version code is used; earlier versions widen the int
            // version code.
            val versionCode = if (sdk >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
            val versionName = info.versionName ?: ""
            val lastUpdateTime = info.lastUpdateTime
            val firstInstallTime = info.firstInstallTime
            var installer: String? = null
            // The installer comes from getInstallSourceInfo on Android R and later, and from the
            // older call before that. A failure here leaves it null without failing the whole
            // model.
            try {
                installer = if (sdk >= Build.VERSION_CODES.R) {
                    pm.getInstallSourceInfo(packageName).installingPackageName
                } else {
                    pm.getInstallerPackageName(packageName)
                }
            } catch (e: Exception) {
            }
            return ApplicationModel(
                packageName, label, activityCount, exportedCount, isSystem, isEnabled,
                versionCode, versionName, lastUpdateTime, firstInstallTime, installer
            )
        } catch (e: Exception) {
            ErrorReporter.shared.error(e, "Failed to process: " + packageName)
            return null
        }
    }

    /**
     * Throws AssertionError when either item at the given positions is null, so it may only be
     * called for pairs where both items exist.
     */
    fun requireChangedItems(oldItemPosition: Int, newItemPosition: Int) {
        val ds = target as DiffState
        val oldItem = ds.oldItems[oldItemPosition]
        val newItem = ds.newItems[newItemPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        ds.owner.helper.comparator
    }

}
