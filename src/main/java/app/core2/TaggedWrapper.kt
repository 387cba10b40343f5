/*
 * Bundles many unrelated adapters into one class: the integer tag picks a role, and wrapped holds
 * the object that role delegates to, such as an emoji helper, a content info or its builder, a
 * database open helper, an image loader, a velocity tracker, spring specs or a search view. Each
 * constructor fixes the tag and builds or stores the wrapped value. Each method casts wrapped to
 * the type its role expects, so a method called on an instance built for another role fails with a
 * ClassCastException. The per-instance state is just wrapped, which getBucket and the path parser
 * replace in place. The larger routines turn pointer events into changes, run a raw Room query as
 * a flow, test cached bitmaps against a request, build memory-cache keys and parse SVG path data
 * into PathNode lists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core2

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.u3
import animation.VectorizedSpec
import animspec.FloatVectorSpec
import appdao.SyncConfig
import buckets.ArrayBucket
import buckets.Bucket
import buckets.BucketProvider
import buckets.EmptyBucket
import checks.Preconditions
import collection.LongMap
import com.yupo.browserfiplib.FiPSearchView
import compat.ContentInfoApi
import compat.PositionMapper
import content.ContentBuilder
import content.ContentBuilders
import content.ContentCompat
import content.ContentInfoHolder
import coroutines.flow.CombinedFlow
import coroutines.flow.FlowOperators
import coroutines.flow.ProducerFlow
import emojistate.FixedState
import emojistate.LoadCallback
import fling.FlingDefaults
import handlers.RequestHandler
import historydao.ModelRepository
import image.size.Size
import interceptor.InterceptorState
import loader.ImageLoaderImpl
import memorycache.MemoryCacheImpl
import memorycache.StrongCache
import memorycache.WeakEntry
import modes.ModeConfig
import packing.FloatPacking
import pathnodes.NumberParser
import physics.FlingCalculator
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import pool.Holder
import querymap.QueryBlock
import room.PooledQuery
import room.QueryStatement
import room.TableChangeProducer
import scaling.DecodeUtils
import sqlite.Driver
import state.States
import support.TaggedCallback
import tagged.TaggedPair
import units.Velocities
import util.RequestUtils
import velocity.VelocityTracker
import weakcache.WeakCache
import work.Task
import kotlin.math.abs
import kotlin.math.min
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Density
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.room.RoomRawQuery
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import coil.EventListener
import coil.decode.DataSource
import coil.key.Keyer
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Scale

// One wrapper for several roles; [tag] tells which role [wrapped] plays.
class TaggedWrapper(val tag: Int, var wrapped: Any?) :
    u3,
    RequestHandler,
    StrongCache,
    BucketProvider,
    VectorizedSpec,
    ContentCompat,
    ContentBuilder,
    Driver {

    /**
     * Only the tag is kept: the flag is never read and wrapped starts as null.
     */
    constructor(tag: Int, flag: Boolean) : this(tag, null)

    constructor(historyModelDao: ModelRepository) : this(15, historyModelDao)

    /**
     * Tag 11 holds the SyncConfig that prepareStatement casts wrapped to.
     */
    constructor(applicationModelDao: SyncConfig) : this(11, applicationModelDao)

    /**
     * The wrapped value is chosen by tag. Tag 23 gets an empty LongMap that produceChanges uses as
     * its per-pointer memory, 24 gets null and 26 gets the VelocityTracker read by getContext.
     * Every other tag gets a ModeConfig, built with 5 from Android P on and with 6 before it.
     */
    constructor(tag: Int) : this(
        tag,
        when (tag) {
            23 -> LongMap(null)
            24 -> null
            26 -> VelocityTracker()
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ModeConfig(5) else ModeConfig(6)
        }
    )

    constructor(screenDensity: Density) : this(
        17,
        FlingCalculator(0).apply {
            friction = FlingDefaults.friction
            // The coefficient is the density times three constants. At density 2.0 that is 2 ×
            // 386.0878 × 160 × 0.84, about 103780.4.
            physicalCoefficient = screenDensity.density * 386.0878f * 160.0f * 0.84f
        }
    )

    /**
     * The logger argument is not kept. Tag 13 stores the loader that findCachedResult and
     * createCacheKey read their memory cache and keyers from.
     */
    constructor(settings: ImageLoaderImpl, logger: TaggedPair) : this(13, settings)

    /**
     * Tag 29 holds the open helper whose configured name openDatabase checks requests against.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(29, openHelper)

    constructor(view: TextView) : this(2, EmojiTextViewHelper(view))

    constructor(text: EditText) : this(1, EmojiEditTextHelper(text))

    /**
     * Tag 28 wraps a finished ContentInfo. It is read by getContentInfo, getClip2, getFlags2 and
     * getSource2, and toString prints it specially.
     */
    constructor(info: ContentInfo) : this(28, info)

    /**
     * Tag 27 stores the result of ContentBuilders.create. setFlags, setExtras, setLinkUri and
     * build cast wrapped to ContentInfo.Builder, so they expect this value to be one.
     */
    constructor(data: ClipData, source: Int) : this(27, ContentBuilders.create(data, source))

    /**
     * Tag 22 puts a FloatVectorSpec around another wrapper. With a vector, the (AnimationVector,
     * Float) overload is chosen and gives tag 19, one spring per component. Without one, the Float
     * overload gives tag 20, a single spring. interpolate and the evaluate methods delegate to
     * this spec.
     */
    constructor(velocity: Float, spec: AnimationVector?) : this(
        22,
        FloatVectorSpec(if (spec != null) TaggedWrapper(spec, velocity) else TaggedWrapper(velocity))
    )

    /**
     * One FloatSpringSpec is built per vector component, with that component as its second
     * argument, so a vector of size 3 yields three specs that getKeyframe indexes.
     */
    constructor(spec: AnimationVector, velocity: Float) : this(
        19,
        Array(spec.size) { i -> FloatSpringSpec(velocity, spec.get(i)) }
    )

    /**
     * A single spring with 0.01f as its second argument, which getKeyframe returns for every
     * index.
     */
    constructor(velocity: Float) : this(20, FloatSpringSpec(velocity, 0.01f))

    fun notifyTask() {
        (wrapped as Task).handler.notifyChanged()
    }

    /**
     * Each event in duration.second is paired with what the LongMap in wrapped remembers for its
     * pointer id, giving a PointerChange that carries both current and previous time, position and
     * down state. The map is then updated, so successive calls see each pointer's last state. The
     * result is a TaggedPair with tag 4 holding the change map and the original input.
     */
    fun produceChanges(duration: TaggedPair, logger: PositionMapper): TaggedPair {
        val previous = wrapped as LongMap
        val changes = LongMap((duration.second as List<*>).size)
        val events = duration.second as List<*>
        val size = events.size
        for (index in 0 until size) {
            val data = events[index] as PointerEventData
            val id = data.id
            val state = previous.get(id) as PointerState?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not in the map counts as new: its previous time and position equal its
            // current ones and it was not down before.
            if (state == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousTime = state.uptime
                previousDown = state.down
                // The remembered position is in screen coordinates, so the mapper converts it to
                // local coordinates to match data.position.
                previousPosition = logger.mapToLocal(state.positionOnScreen)
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalPosition,
                    data.buttonState,
                    data.keyboardState
                )
            )
            // Only pointers that are still down are remembered. A lifted pointer is removed, so if
            // it appears again it is treated as new, with previousDown false.
            val down = data.down
            if (down) {
                previous.put(id, PointerState(data.uptime, data.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return TaggedPair(4, changes, duration)
    }

    override fun getContentInfo(): ContentInfo? {
        return wrapped as ContentInfo?
    }

    override fun setPriority(id: Int) {
    }

    /**
     * The built ContentInfo goes through the ContentInfo constructor, so the holder receives a
     * tag-28 wrapper around it.
     */
    override fun build(): ContentInfoHolder {
        return ContentInfoHolder(TaggedWrapper((wrapped as ContentInfo.Builder).build()))
    }

    override fun isActive(): Boolean {
        return false
    }

    /**
     * The non-null assertion throws a NullPointerException when wrapped is null, and the same
     * holds for getFlags2 and getSource2.
     */
    override fun getClip2(): ClipData? {
        return (wrapped as ContentInfo?)!!.clip
    }

    /**
     * Checks the requested file against the helper's configured database name before handing out a
     * connection. Every mismatch throws an IllegalArgumentException from require.
     */
    override fun openDatabase(fileName: String): SQLiteConnection {
        (wrapped as SupportSQLiteOpenHelper).run {
            val name = databaseName
            // A null configured name means the helper is set up for an in-memory database, and
            // only ":memory:" is accepted.
            if (name == null) {
                require(fileName == ":memory:") {
                    "This driver is configured to open an in-memory database but a file-based named " +
                        "'$fileName' was requested."
                }
            } else {
                // Either the full names match or their last path segments do, so "/data/db/app.db"
                // and "app.db" both end in "app.db" and pass.
                require(
                    name == fileName ||
                        name.substringAfterLast('/') == fileName.substringAfterLast('/')
                ) {
                    "This driver is configured to open a database named '$databaseName' but '$fileName' was requested."
                }
            }
            return SupportSQLiteConnection(writableDatabase)
        }
    }

    override fun lookupMemoryCache(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    /**
     * The parameter tag shadows the tag property. Tag 5 returns the shared empty bucket and leaves
     * wrapped alone. Any other tag creates an ArrayBucket on the first call and returns that same
     * bucket later.
     */
    override fun getBucket(tag: Int): Bucket {
        if (tag == 5) return EmptyBucket.INSTANCE
        if (wrapped == null) {
            wrapped = ArrayBucket()
        }
        return wrapped as ArrayBucket
    }

    override fun interpolate(fraction: Long, value: AnimationVector, p1: AnimationVector, p2: AnimationVector): AnimationVector {
        val evalImpl = wrapped as FloatVectorSpec
        return evalImpl.interpolate(fraction, value, p1, p2)
    }

    override fun putInCache(key: MemoryCache.Key, bitmap: Bitmap, attributes: Map<String, Any?>) {
        val instance = wrapped as WeakCache
        // The entry is stored with a size worked out from the bitmap by the allocationByteCount
        // helper.
        instance.set(key, bitmap, attributes, com.bumptech.glide.f_2.allocationByteCount(bitmap))
    }

    override fun evaluateLinear(initial: AnimationVector, target: AnimationVector, factor: AnimationVector): AnimationVector {
        return (wrapped as FloatVectorSpec).evaluateLinear(initial, target, factor)
    }

    override fun evaluateLength(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long {
        return (wrapped as FloatVectorSpec).evaluateLength(p0, p1, p2)
    }

    /**
     * Handles a change of query text. An empty or null query hides the results view, clears the
     * results and clears the page's find matches. A non-empty one starts an asynchronous find-all
     * on the web view. When webView is null, neither the find nor the clear runs.
     */
    override fun l(query: String?) {
        val instance = wrapped as FiPSearchView
        if (query.isNullOrEmpty()) {
            FiPSearchView.getResultsView(instance).visibility = View.GONE
            instance.clearResults()
        }
        if (!query.isNullOrEmpty()) {
            instance.webView?.findAllAsync(query)
            return
        }
        instance.webView?.clearMatches()
    }

    override fun evaluateMax(initial: Long, value: AnimationVector, scale: AnimationVector, factor: AnimationVector): AnimationVector {
        return (wrapped as FloatVectorSpec).evaluateMax(initial, value, scale, factor)
    }

    /**
     * Handles query submission. It runs the same find or clear as l, without touching the results
     * view, then drops focus from the search view and returns true.
     */
    override fun q(query: String?): Boolean {
        val instance = wrapped as FiPSearchView
        if (!query.isNullOrEmpty()) {
            instance.webView?.findAllAsync(query)
        } else {
            instance.webView?.clearMatches()
        }
        instance.getSearchView().clearFocus()
        return true
    }

    override fun canHandle(): Boolean {
        return true
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(wrapped as ContentInfo.Builder, flags)
    }

    override fun getFlags2(): Int {
        return (wrapped as ContentInfo?)!!.flags
    }

    override fun setExtras(result: Bundle?) {
        ContentInfoApi.setExtras(wrapped as ContentInfo.Builder, result)
    }

    override fun setLinkUri(fallbackUri: Uri?) {
        ContentInfoApi.setLinkUri(wrapped as ContentInfo.Builder, fallbackUri)
    }

    override fun getSource2(): Int {
        return (wrapped as ContentInfo?)!!.source
    }

    /**
     * Each axis tracker computes its velocity capped by that axis of maximumVelocity, and the two
     * results are packed into one Long.
     */
    fun getContext(maximumVelocity: Long): Long {
        val tracker = wrapped as VelocityTracker
        // The test is written as not-greater-than-zero, so NaN components are rejected along with
        // zero and negative ones.
        if (!(Velocities.x(maximumVelocity) > 0.0f) || !(Velocities.y(maximumVelocity) > 0.0f)) {
            Preconditions.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + Velocities.toText(maximumVelocity)
            )
        }
        return FloatPacking.pack(
            tracker.xTracker.calculate(Velocities.x(maximumVelocity)),
            tracker.yTracker.calculate(Velocities.y(maximumVelocity))
        )
    }

    /**
     * Marking the holder used and looking up its entry happen under the registry's lock, so code
     * that also locks the registry sees both steps together. The result is null when no entry
     * exists for the descriptor key.
     */
    fun acquireConnection(): EntryHandle? {
        val holder = wrapped as Holder<*>
        val registry = holder.registry as Registry
        val entry = synchronized(registry) {
            holder.setUsed(true)
            registry.find((holder.descriptor as Descriptor).key)
        }
        return if (entry != null) EntryHandle(entry) else null
    }

    /**
     * For tag 19, playTime indexes the per-component spring array and must be below the vector
     * size. Tag 20 returns its single spring for any index. Other tags cast wrapped directly.
     */
    fun getKeyframe(playTime: Int): FloatAnimationSpec {
        return when (tag) {
            19 -> (wrapped as Array<FloatSpringSpec>)[playTime]
            20 -> wrapped as FloatSpringSpec
            else -> wrapped as FloatAnimationSpec
        }
    }

    /**
     * Copies a SupportSQLiteQuery into a pooled query object, binds its arguments and returns a
     * flow that re-runs the raw query against the SyncConfig's database whenever the
     * ApplicationModel table changes.
     */
    internal fun prepareStatement(query: SupportSQLiteQuery): CombinedFlow<Any?> {
        val dao = wrapped as SyncConfig
        val queryText = query.sql
        // The pool is static and shared across all callers, which is why it is only touched inside
        // synchronized(pool).
        val pool = PooledQuery.pool
        // Reuse a pooled query object when one is free, otherwise create a new one.
        val statement = synchronized(pool) {
            // The entry with the smallest key at or above 0 is taken and removed inside the lock,
            // so two callers never get the same pooled object. The SQL text and argument count are
            // set anew because the object may hold a previous query.
            pool.ceilingEntry(0)?.let { entry ->
                pool.remove(entry.key)
                (entry.value as PooledQuery).also {
                    it.sql = queryText
                    it.argCount = query.argCount
                }
            }
        } ?: PooledQuery(0).also {
            it.sql = queryText
            it.argCount = query.argCount
        }

        // The caller's query binds its arguments through the QueryStatement view of the pooled
        // object.
        query.bindTo(QueryStatement(statement))
        // checkNotNull throws an IllegalStateException if the pooled object ended up without SQL
        // text.
        val sqlText = checkNotNull(statement.sql)

        val callback = TaggedCallback(25, statement)
        val boundQuery = RoomRawQuery(sqlText, callback)
        val db = dao.db
        // Only the ApplicationModel table is observed, so changes to other tables do not re-run
        // the query.
        val tableNames = arrayOf("ApplicationModel")
        val block = QueryBlock(sqlText, boundQuery, dao, 8)
        val tracker = db.invalidationTracker
        // A copy is passed on, so resolveTableNames never works on tableNames itself.
        val tables = tableNames.copyOf()
        val observer = tracker.observer
        // The observer returns the resolved names together with their table ids, and the change
        // producer needs both.
        val pair = observer.resolveTableNames(tables)
        val resolvedTableNames = pair.component1() as Array<String>
        val tableIds = pair.component2() as IntArray
        val producer = TableChangeProducer(observer, tableIds, resolvedTableNames, null)
        // The change producer becomes a buffered flow, and CombinedFlow combines it with the
        // database and the query block.
        val flow = FlowOperators.buffered(ProducerFlow(producer), -1)
        return CombinedFlow(flow, db, block)
    }

    /**
     * Returns a memory-cached value only when the request allows reading from memory, a bitmap is
     * found under the key and that bitmap suits the request's size, scale and hardware setting.
     * Every other path returns null.
     */
    fun findCachedResult(historyList: ImageRequest, key: MemoryCache.Key, size: Size, func: Scale): MemoryCache.Value? {
        // There are no in-memory cached values if the request is disabled.
        if (historyList.memoryCachePolicy.readEnabled) {
            // Without a memory cache there is nothing to look up, and the method falls through to
            // null.
            val memoryCache = (wrapped as ImageLoaderImpl).memoryCache.value as MemoryCacheImpl?
            var cached: MemoryCache.Value? = null
            if (memoryCache != null) {
                // Check the strong cache first, then the weak one.
                cached = memoryCache.strongCache.lookupMemoryCache(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    // The weak cache's map and operation counter are read and changed only under
                    // its lock.
                    synchronized(weakCache) {
                        val entries = (weakCache.cache as Map<*, *>)[key] as ArrayList<*>?
                        cached = null
                        if (entries != null) {
                            val count = entries.size
                            for (i in 0 until count) {
                                val entry = entries[i] as WeakEntry
                                // Weak references may already have been cleared. Entries are tried
                                // in list order, and the first bitmap still alive wins.
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap != null) MemoryCache.Value(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // The test reads the counter before the increment, so cleanUp runs
                            // once the count was already 10 or more.
                            if (weakCache.operationCount++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            }

            val memoryValue = cached
            if (memoryValue != null) {
                val bitmap = memoryValue.bitmap
                val config = bitmap.config
                val valid = run check@{
                    // A hardware bitmap is accepted only when the request allows hardware bitmaps,
                    // and a null config is treated as ARGB_8888.
                    if (!com.bumptech.glide.f_2.isHardware(config ?: Bitmap.Config.ARGB_8888) || historyList.allowHardware) {
                        val isSampled = memoryValue.extras["coil#is_sampled"] as? Boolean ?: false
                        // The original size is only satisfied by a bitmap that was not sampled
                        // down.
                        if (size == Size.ORIGINAL) {
                            !isSampled
                        } else {
                            val sizeString = key.extras["coil#transformation_size"] as String?
                            if (sizeString != null) {
                                // When the key records a transformation size, it must equal the
                                // requested size's text exactly.
                                sizeString == size.toString()
                            } else {
                                val width = bitmap.width
                                val height = bitmap.height
                                val widthDimension = size.width
                                // An undefined dimension becomes Int.MAX_VALUE, which the
                                // exact-size test below treats as any size.
                                val dstWidth = if (widthDimension is Dimension.Pixels) widthDimension.px else Int.MAX_VALUE
                                val heightDimension = size.height
                                val dstHeight = if (heightDimension is Dimension.Pixels) heightDimension.px else Int.MAX_VALUE
                                val scale = DecodeUtils.computeScale(width, height, dstWidth, dstHeight, func)
                                val allowInexactSize = RequestUtils.allowInexactSize(historyList)
                                if (allowInexactSize) {
                                    // The scale is clamped to at most 1, so smaller cached bitmaps
                                    // are compared at their own size. For a 200x100 target and a
                                    // 100x50 bitmap the scale is 2, 200 - 100 = 100, and the
                                    // bitmap is not accepted here.
                                    val multiplier = minOf(1.0, scale)
                                    if (abs(dstWidth - multiplier * width) <= 1.0 || abs(dstHeight - multiplier * height) <= 1.0) {
                                        return@check true
                                    }
                                } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                                ) {
                                    return@check true
                                }
                                // This is the fallback when neither size test matched. The bitmap
                                // is refused if the scale differs from 1 in exact mode, or if it
                                // would be scaled up while sampled. With inexact sizes, a scale of
                                // 0.5 and no sampling, the value is accepted.
                                !(scale != 1.0 && !allowInexactSize || scale > 1.0 && isSampled)
                            }
                        }
                    } else {
                        false
                    }
                }
                if (valid) {
                    return memoryValue
                }
            }
        }
        return null
    }

    /**
     * Returns a fixed true state when EmojiCompat's load state is 1. Otherwise it returns a
     * mutable false state and hands that state and this wrapper to a LoadCallback registered with
     * EmojiCompat.
     */
    fun loadState(): State<Boolean> {
        val loader = EmojiCompat.get()
        if (loader.loadState == 1) {
            return FixedState(true)
        }
        val state = States.mutableValueOf(false)
        loader.registerInitCallback(LoadCallback(state, this))
        return state
    }

    @Suppress("UNCHECKED_CAST")
    fun createCacheKey(request: ImageRequest, data: Any, options: Options, listener: EventListener): MemoryCache.Key? {
        val transformations = request.transformations
        val keyers = (wrapped as ImageLoaderImpl).components.keyers
        val count = keyers.size
        var index = 0
        var base: String?
        // The first matching keyer that returns a key wins.
        while (true) {
            if (index >= count) {
                base = null
                break
            }
            val pair = keyers[index] as Pair<*, *>
            val keyer = pair.component1()
            // The registered class must be the data's class or one of its supertypes, so a keyer
            // registered for Any matches all data.
            if ((pair.component2() as Class<*>).isAssignableFrom(data.javaClass)) {
                base = (keyer as Keyer<Any>).key(data, options)
                if (base != null) {
                    break
                }
            }
            index++
        }
        if (base == null) {
            return null
        }
        val parameters = request.parameters.values()
        val extras: Map<String, String>
        if (parameters.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            // With no transformations and no parameters, the key is the keyer's string with empty
            // extras.
            return MemoryCache.Key(base, emptyMap<String, String>())
        }
        val mutableExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                throw ClassCastException()
            }
            mutableExtras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(base, mutableExtras)
    }

    /**
     * Only tag 28 prints the wrapped ContentInfo, inside "ContentInfoCompat{...}". Every other tag
     * uses the default text.
     */
    override fun toString(): String {
        return when (tag) {
            28 -> "ContentInfoCompat{${wrapped as ContentInfo}}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Wraps a memory-cached bitmap in a SuccessResult with source MEMORY_CACHE, drawn with the
         * request context's resources. A missing disk cache key gives null, a missing sampled flag
         * gives false, and placeholderCached is true only when a state is given and reports it.
         */
        @JvmStatic
        fun createSuccessResult(
            state: InterceptorState?,
            request: ImageRequest,
            key: MemoryCache.Key,
            value: MemoryCache.Value
        ): SuccessResult {
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val placeholderCached = state != null && state.placeholderCached
            return SuccessResult(drawable, request, DataSource.MEMORY_CACHE, key, diskCacheKey, isSampled, placeholderCached)
        }

        // Parses SVG path data into path nodes; the parser's float array is used as argument buffer.
        @JvmStatic
        fun extractXmlPreferredEntry(parser: TaggedWrapper, pathData: String): ArrayList<Any> {
            // Characters at or below the space character count as whitespace, so leading and
            // trailing spaces and control characters are trimmed before parsing.
            val list = ArrayList<Any>()
            var end = pathData.length
            var start = 0
            while (start < end && pathData[start] <= ' ') start++
            while (end > start && pathData[end - 1] <= ' ') end--
            var count = 0
            while (start < end) {
                var next: Int
                var command: Char
                // Skip to the next command letter ('e' belongs to numbers).
                while (true) {
                    next = start + 1
                    command = pathData[start]
                    // OR-ing with 0x20 lowercases ASCII letters, and the product is at most zero
                    // only for codes from 'a' to 'z'. For 'M', 77 | 32 = 109, and (109 − 122) ×
                    // (109 − 97) = −156, so it is a command. For '1', the product is 3504 and it
                    // is skipped.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // When no command letter remains before the end, NUL marks the case and the
                    // outer loop stops.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    start = next
                }
                if (command != '\u0000') {
                    val lower = command.code or 0x20
                    // PathNode.Close takes no arguments, so the number scan is skipped and 'z' only adds
                    // PathNode.Close.
                    if (lower != 'z'.code) {
                        while (next < end && pathData[next] <= ' ') next++
                        val isArc = lower == 'a'.code
                        // The count restarts for each command, so every command reads its
                        // arguments from index 0 of the buffer.
                        count = 0
                        var value: Float
                        do {
                            // Arc flags may be written without separators, so read them one character at a time.
                            val result = if (isArc && 3 <= count && count < 5) {
                                NumberParser.nextFloat(next, min(next + 1, end), pathData)
                            } else {
                                NumberParser.nextFloat(next, end, pathData)
                            }
                            // The parser's result packs the index after the number into the high
                            // 32 bits and the float's bits into the low 32. A NaN value means no
                            // number was found.
                            next = (result ushr 32).toInt()
                            value = Float.fromBits((result and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val args = parser.wrapped as FloatArray
                                val newCount = count + 1
                                args[count] = value
                                // When the buffer fills, it is replaced by one twice the new
                                // count, and parser.wrapped keeps the larger array for later
                                // calls. With a buffer of 8, the eighth value makes a new array of
                                // 16.
                                if (newCount >= args.size) {
                                    val grown = FloatArray(newCount * 2)
                                    parser.wrapped = grown
                                    args.copyInto(grown, 0, 0, args.size)
                                }
                                count = newCount
                            }
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) next++
                        } while (next < end && !value.isNaN())
                    }
                    // wrapped is read again because the loop may have replaced the buffer with a
                    // larger one.
                    val args = parser.wrapped as FloatArray
                    when (command) {
                        'A' -> for (i in 0..count - 7 step 7) {
                            list.add(
                                PathNode.ArcTo(
                                    args[i], args[i + 1], args[i + 2],
                                    args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                    args[i + 5], args[i + 6]
                                )
                            )
                        }
                        'C' -> for (i in 0..count - 6 step 6) {
                            list.add(PathNode.CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                        }
                        'H' -> for (i in 0..count - 1) {
                            list.add(PathNode.HorizontalTo(args[i]))
                        }
                        'L' -> for (i in 0..count - 2 step 2) {
                            list.add(PathNode.LineTo(args[i], args[i + 1]))
                        }
                        'M' -> {
                            // Pairs after the first are implicit line-to segments. "M0 0 10 10"
                            // gives PathNode.MoveTo(0,0) followed by PathNode.LineTo(10,10).
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.MoveTo(args[0], args[1]))
                                var i = 2
                                while (i <= last) {
                                    list.add(PathNode.LineTo(args[i], args[i + 1]))
                                    i += 2
                                }
                            }
                        }
                        'Q' -> for (i in 0..count - 4 step 4) {
                            list.add(PathNode.QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        'S' -> for (i in 0..count - 4 step 4) {
                            list.add(PathNode.ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        'T' -> for (i in 0..count - 2 step 2) {
                            list.add(PathNode.ReflectiveQuadTo(args[i], args[i + 1]))
                        }
                        'V' -> for (i in 0..count - 1) {
                            list.add(PathNode.VerticalTo(args[i]))
                        }
                        'Z', 'z' -> list.add(PathNode.Close)
                        'a' -> for (i in 0..count - 7 step 7) {
                            list.add(
                                PathNode.RelativeArcTo(
                                    args[i], args[i + 1], args[i + 2],
                                    args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                    args[i + 5], args[i + 6]
                                )
                            )
                        }
                        'c' -> for (i in 0..count - 6 step 6) {
                            list.add(PathNode.RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                        }
                        'h' -> for (i in 0..count - 1) {
                            list.add(PathNode.RelativeHorizontalTo(args[i]))
                        }
                        'l' -> for (i in 0..count - 2 step 2) {
                            list.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                list.add(PathNode.RelativeMoveTo(args[0], args[1]))
                                var i = 2
                                while (i <= last) {
                                    list.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                                    i += 2
                                }
                            }
                        }
                        'q' -> for (i in 0..count - 4 step 4) {
                            list.add(PathNode.RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        's' -> for (i in 0..count - 4 step 4) {
                            list.add(PathNode.RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        't' -> for (i in 0..count - 2 step 2) {
                            list.add(PathNode.RelativeReflectiveQuadTo(args[i], args[i + 1]))
                        }
                        'v' -> for (i in 0..count - 1) {
                            list.add(PathNode.RelativeVerticalTo(args[i]))
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Parsing resumes at the first character after this command's arguments.
                    start = next
                } else {
                    // Here next is already at or past the end, so the loop exits.
                    start = next
                }
            }
            return list
        }
    }
}
