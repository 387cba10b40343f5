/*
 * Runs one of many unrelated small jobs each time it is called as a Function0, picking the job by
 * the integer c and casting the single captured object j to whatever type that job needs. If c and
 * j do not match, the call fails at that cast with a ClassCastException. Most jobs are one-line
 * reads, factory calls or invalidations, and several jobs only cause side effects and return Unit.
 * Two jobs hold most of the logic: one delivers queued observer changes under a lock, and the
 * longest decodes a bitmap in several passes over one buffered stream, handling EXIF orientation,
 * sampling and density scaling. The instance keeps only c and j, so any lasting effect of a call
 * is a change made to j or to shared objects such as ActiveFiles.
 */
package androidx.lifecycle

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import binding.Binding
import brush.ShaderHolder
import buffers.Buffers
import builders.DescriptorBuilders
import cachedao.SyncConfig
import colorspace.ColorSpaces
import com.bumptech.glide.f_2
import androidx.core.os.bundleOf
import com.sdex.activityrunner.db.cache.CacheDatabase_Impl
import com.sdex.activityrunner.db.history.HistoryDatabase_Impl
import component.ComponentHostDelegate
import connection.ConnectionCallback
import connection.ConnectionHolder
import decode.BitmapDecoderTask
import decode.DecodeDefaults
import decode.ExceptionCatchingSource
import decode.ExifData
import decode.ExifInputStream
import decode.ExifSupport
import descriptorhash.DescriptorHashing
import descriptors.ClassDescriptor
import descriptors.ContextualDescriptor
import descriptors.DescriptorKind
import dimensions.Dimensions
import entrystate.SavedStateHolder
import exif.ExifReader
import geometry.PackedSize
import historydao.ModelRepository
import invalidation.Invalidations
import kotlin.reflect.KTypeParameter
import kotlin.math.roundToInt
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import navigation.PendingAction
import node.CachedLayoutNode
import node.CachedNode
import observer.ChangeNotifier
import observer.ObserverEntry
import app.flow.ContextFileProvider
import saveable.SaveableHolder
import saveable.SavedStateSource
import serializers.ScreenDescriptorBuilder
import serializers.ScreenSerializer
import storage.ActiveFiles
import streams.PeekingSource
import streams.SourceInputStream
import task.TaskRunner
import transition.TransitionHolder
import util.IndexedLambda
import util.PairUtils
import viewmodel.ViewModelProviders
import java.io.File
import decode.limitScale
import decode.premultiplied
import loader.result
import navigation.state
import state.execute
import transition.durationState
import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.sqlite.SQLiteDriver
import coil.compose.AsyncImagePainter
import coil.decode.DecodeResult
import coil.decode.ResourceMetadata
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import coil.size.Scale
import coil.size.Size

/** Value producer whose behaviour is selected by [c] and which works on [j]. */
class b1_2(@JvmField val c: Int, @JvmField val j: Any?) : Function0<Any?> {
    /**
     * Results come back as Any?: jobs that only cause side effects return Unit, and the two node
     * jobs return true, so callers must know which c they built the instance with.
     */
    override fun invoke(): Any? {
        when (c) {
            // Delegates straight to a1_2.h, with j cast to a ViewModelStoreOwner.
            0 -> return a1_2.h(j as ViewModelStoreOwner)
            1 -> {
                val context = j as ComponentActivity
                // Each call wraps the activity in a new ComponentHostDelegate; nothing is cached
                // here.
                return ComponentHostDelegate(context)
            }
            2 -> {
                val t = j as SaveableHolder
                // This local c shadows the selector field, so within this branch c is the holder's
                // saver.
                val c = t.saver
                var x = t.value
                // An unset value is rejected here instead of being passed to the saver as null.
                if (x == null) throw IllegalArgumentException("Value should be initialized")
                return c.save(t, x)
            }
            3 -> {
                val loaderState = (j as SavedStateSource).query
                if (loaderState != null) {
                    // The argument map is always empty, so pairs is an empty array and bundleOf
                    // starts with an empty bundle that only saveTo can fill.
                    val args = emptyMap<String, Any?>()
                    val pairs: Array<Pair<String, Any?>> = if (args.isEmpty()) {
                        arrayOf()
                    } else {
                        val list = ArrayList<Pair<String, Any?>>(args.size)
                        for (entry in args.entries) {
                            PairUtils.addPair(entry, entry.key, list)
                        }
                        list.toTypedArray()
                    }
                    val resultArgsBundle = bundleOf(*pairs)
                    loaderState.saveTo(resultArgsBundle)
                    // An empty bundle after saveTo is returned as null, the same as when there is
                    // no query, so callers get null whenever nothing was saved.
                    if (!resultArgsBundle.isEmpty) return resultArgsBundle
                }
                return null
            }
            4 -> {
                val t = j as ChangeNotifier
                // The outer loop repeats whole delivery passes while hasPendingChanges reports
                // more work, so changes added during a pass are delivered in a later pass.
                do {
                    synchronized(t.lock) {
                        // If a delivery is already marked as sending, this pass leaves the
                        // synchronized block at once and touches no set.
                        if (t.sending) return@synchronized
                        t.sending = true
                        try {
                            val observers = t.entries
                            val objectsList = observers.content
                            val objectsSize = observers.size
                            for (index in 0 until objectsSize) {
                                val list = objectsList[index] as ObserverEntry
                                val set = list.changes
                                val consumer = list.onChanged
                                val elements = set.elements
                                val metadata = set.metadata
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    // every metadata long holds one byte per slot; a byte below 0x80 marks a filled slot
                                    while (true) {
                                        var slots = metadata[group]
                                        // When this test on the whole long fails, the group's
                                        // slots are not visited one by one.
                                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // For a group before the last one, group - lastGroup
                                            // is negative, its inv() is non-negative and ushr 31
                                            // gives 0, so 8 slots are scanned; for the last group,
                                            // 0.inv() is -1 and ushr 31 gives 1, so 7 slots are
                                            // scanned.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                if ((slots and 0xffL) < 128L) {
                                                    // The element index is group * 8 + slot; for
                                                    // example, group 2 slot 3 reads elements[19].
                                                    consumer.invoke(elements[(group shl 3) + slot])
                                                }
                                                slots = slots shr 8
                                            }
                                            // Only the last group has a slot count other than 8,
                                            // so this break ends the scan after that group.
                                            if (slotCount != 8) break
                                        }
                                        if (group == lastGroup) break
                                        group++
                                    }
                                }
                                // Each set is cleared after its consumer has seen every filled
                                // slot, so a change is delivered only once.
                                set.clear()
                            }
                        } finally {
                            // Resetting in finally means an exception thrown by a consumer does
                            // not leave the notifier stuck in the sending state.
                            t.sending = false
                        }
                    }
                } while (t.hasPendingChanges())
                return Unit
            }
            5 -> {
                val owner = (j as NavBackStackEntry).state

                // The checks run in this order: an entry that was never attached fails first, then
                // one whose lifecycle has reached DESTROYED.
                if (!owner.attached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                } else if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }

                val generator = owner.defaultFactory
                val owner1 = owner.storeOwner.value as ViewModelStoreOwner
                // The handle is read from the SavedStateHolder that the provider returns for the
                // entry's store owner and the entry's default factory.
                return (ViewModelProviders.create(generator, owner1, 4).get(SavedStateHolder::class) as SavedStateHolder).handle
            }
            6 -> {
                return ((j as State<*>).value as List<*>)
                    .filter { navBackStackEntry ->
                        val destination = (navBackStackEntry as NavBackStackEntry).destination
                        destination.navigatorName == "composable"
                    }
            }
            // The runner's current state is read at call time, so each call can return a different
            // result.
            7 -> return (j as TaskRunner).currentState().result
            8 -> {
                (j as PendingAction).invoke()
                return Unit
            }
            9 -> {
                val path = j as String
                // A new NavDeepLink is built from j, used as the URI pattern string.
                val result = NavDeepLink(path)
                return result
            }
            10 -> {
                val file = j as File
                // The removal runs under ActiveFiles.lock, so it is serialized with any other code
                // that holds that lock on paths; a path that is not present is left as it is.
                synchronized(ActiveFiles.lock) {
                    ActiveFiles.paths.remove(file.absolutePath)
                }
                return Unit
            }
            11 -> {
                val t = j as KTypeParameter
                // Returns the declared upper bounds of the type parameter as they are.
                return t.upperBounds
            }
            12 -> {
                val t = j as AbstractLongTimeSource
                return t.markNow()
            }
            13 -> {
                val e = j as CachedNode
                // The cache is cleared first, and then measurement, layout and draw are
                // invalidated in that order; the branch always returns true.
                e.cache = null
                Invalidations.invalidateMeasurement(e)
                Invalidations.invalidateLayout(e)
                Invalidations.invalidateDraw(e)
                return true
            }
            14 -> {
                // Same steps as the branch above, applied to a CachedLayoutNode.
                val e = j as CachedLayoutNode
                e.cache = null
                Invalidations.invalidateMeasurement(e)
                Invalidations.invalidateLayout(e)
                Invalidations.invalidateDraw(e)
                return true
            }
            15 -> {
                val provider = j as ContextFileProvider
                // The provider is invoked on each call, so the file is produced again every time.
                val create = provider.invoke() as File
                val absolutePath = create.absoluteFile
                val PREFERENCES_FILE_EXTENSION_5 = "preferences_pb"
                val extension = create.extension

                // The extension is compared exactly: settings.preferences_pb passes, while
                // settings.pb or a file with no extension throws IllegalStateException.
                if (extension != PREFERENCES_FILE_EXTENSION_5) {
                    val message = "File extension for file: $create does not match required extension" +
                                  " for Preferences file: $PREFERENCES_FILE_EXTENSION_5"
                    throw IllegalStateException(message.toString())
                }
                // Returns the absolute File, not a path string.
                return absolutePath
            }
            // Reads the painter's current result state value at call time.
            16 -> return (j as AsyncImagePainter).result.value
            17 -> {
                val polymorphic = j as PolymorphicSerializer<*>
                // Builds an OPEN descriptor with no element descriptors and an IndexedLambda with
                // selector 18 over the serializer as its builder, then pairs it with the
                // serializer's base class in a ContextualDescriptor.
                val serializer = DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic", DescriptorKind.OPEN, arrayOf<SerialDescriptor>(), IndexedLambda(18, polymorphic))
                val baseClass = polymorphic.baseClass
                return ContextualDescriptor(serializer, baseClass)
            }
            18 -> {
                val screenSerializer = j as ScreenSerializer
                // Builds a SEALED descriptor for the screen type, with an empty descriptor array
                // and its elements supplied by ScreenDescriptorBuilder.
                return DescriptorBuilders.buildDescriptor("com.sdex.activityrunner.tv.common.Screen", DescriptorKind.SEALED, arrayOf<SerialDescriptor>(), ScreenDescriptorBuilder(screenSerializer, 0))
            }
            // Takes the classifier of the first KType in the list; an empty list throws
            // IndexOutOfBoundsException.
            19 -> return ((j as ArrayList<*>)[0] as KType).classifier
            20 -> {
                val task = j as BitmapDecoderTask
                val options = BitmapFactory.Options()
                val decodeOptions = task.options
                val imageSource = task.source
                val rawSource = imageSource.source()
                // Read errors are kept by this wrapper and rethrown after each pass, because
                // safeSource.exception is checked after the bounds pass, after the EXIF read and
                // after the final decode.
                val safeSource = ExceptionCatchingSource(rawSource)
                val bufferedSource = Buffers.buffer(safeSource)

                // first pass only reads the bounds from a peeked copy of the stream
                options.inJustDecodeBounds = true
                val boundsSource = Buffers.buffer(PeekingSource(bufferedSource))
                // With inJustDecodeBounds set, this call only fills outWidth, outHeight,
                // outMimeType and outConfig in options, and the peek leaves bufferedSource unread
                // for the later passes.
                BitmapFactory.decodeStream(SourceInputStream(boundsSource), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val paint = DecodeDefaults.paint
                val outMimeType = options.outMimeType
                val exifPolicy = task.exifPolicy
                val supportedMimeTypes = ExifSupport.supportedMimeTypes
                // Policy ordinal 0 skips EXIF, 1 reads it only for a MIME type in the supported
                // set, and 2 reads it for any type; under policy 1 a null MIME type also skips it.
                val exifData = when (exifPolicy.ordinal) {
                    0 -> ExifData.NONE
                    1, 2 -> {
                        if (exifPolicy.ordinal == 1 &&
                            (outMimeType == null || !ExifSupport.supportedMimeTypes.contains(outMimeType))
                        ) {
                            ExifData.NONE
                        } else {
                            val debug = ExifReader.debug
                            val exifSource = Buffers.buffer(PeekingSource(bufferedSource))
                            val exifReader = ExifReader(ExifInputStream(SourceInputStream(exifSource)))
                            val orientation = exifReader.orientation()
                            // Orientation 7 gives a flip with 90 degrees, 6 gives 90 degrees with
                            // no flip, 3 gives 180 with no flip, and 1 or any unlisted value gives
                            // 0 with no flip.
                            val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                            val degrees = when (exifReader.orientation()) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            ExifData(degrees, flipped)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val rotation = exifData.rotation
                val isFlipped = exifData.isFlipped
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                // A color space is applied only on API 26 and later, and only when one was
                // requested.
                if (sdk >= Build.VERSION_CODES.O) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        ColorSpaces.applyColorSpace(options, colorSpace)
                    }
                }
                val premultiplied = decodeOptions.premultiplied
                val context = decodeOptions.context
                val size = decodeOptions.size
                options.inPremultiplied = premultiplied
                var config = decodeOptions.config
                // The rotated or flipped result is redrawn through a Canvas, so the config becomes
                // ARGB_8888 when none is set or f_2.isHardware accepts it.
                if ((isFlipped || rotation > 0) && (config == null || f_2.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // A JPEG whose chosen config is ARGB_8888 drops to RGB_565 when allowRgb565 is
                // set; this check runs after the rotation override, so a rotated JPEG can still
                // end up in RGB_565.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                options.inPreferredConfig =
                    if (sdk >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata()
                // A resource decoded at original size is scaled by the platform from the resource
                // density to the display density, with no sampling.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For a 90 or 270 degree rotation the source sides are swapped, so the
                        // target size is compared with the upright image.
                        val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                        val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                        val scale = decodeOptions.scale
                        val original = Size.ORIGINAL
                        val dstWidth = if (size == original) srcWidth else Dimensions.toPx(size.width, scale)
                        val dstHeight = if (size == original) srcHeight else Dimensions.toPx(size.height, scale)
                        // Sample sizes are powers of two taken from the integer ratio: a 4000x3000
                        // source into 1000x1000 gives highestOneBit(4) = 4 and highestOneBit(3) =
                        // 2, so FILL takes 2 and FIT takes 4. A source smaller than the target
                        // gives a ratio of 0, hence a sample size of 0, which is raised to 1
                        // below.
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        val sampleSize = when (scale) {
                            Scale.FILL -> minOf(widthSampleSize, heightSampleSize)
                            Scale.FIT -> maxOf(widthSampleSize, heightSampleSize)
                        }
                        options.inSampleSize = sampleSize.coerceAtLeast(1)
                        val sampled = options.inSampleSize.toDouble()
                        // Continuing with FILL and a sample size of 2: widthPercent is 1000 / 2000
                        // = 0.5 and heightPercent is 1000 / 1500 ≈ 0.667, and FILL keeps the
                        // larger value, 0.667.
                        val widthPercent = dstWidth / (srcWidth / sampled)
                        val heightPercent = dstHeight / (srcHeight / sampled)
                        var multiplier = when (scale) {
                            Scale.FILL -> maxOf(widthPercent, heightPercent)
                            Scale.FIT -> minOf(widthPercent, heightPercent)
                        }
                        // With limitScale the multiplier is capped at 1.0, so the decode never
                        // scales up beyond the sampled size.
                        if (decodeOptions.limitScale) {
                            multiplier = multiplier.coerceAtMost(1.0)
                        }
                        val isUnscaled = multiplier == 1.0
                        options.inScaled = !isUnscaled
                        if (!isUnscaled) {
                            // The multiplier is stored as the ratio inTargetDensity / inDensity,
                            // with Int.MAX_VALUE on one side: for 0.667, inDensity is
                            // Int.MAX_VALUE and inTargetDensity is about two thirds of it; for
                            // 2.0, inDensity is half of Int.MAX_VALUE.
                            if (multiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        // When the bounds are not both positive, the image is decoded with no
                        // sampling or scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes bufferedSource once the full decode returns or throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(bufferedSource), null, options)
                }
                safeSource.exception?.let { throw it }
                var bitmap: Bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // The bitmap's density is set to the display density, whatever density values were
                // used during the decode.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // The flip is applied before the rotation, and both happen about the bitmap's
                    // centre.
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // For a 400x300 bitmap rotated 90 degrees about (200, 150), the mapped rect
                    // has left 50 and top -50, so the matrix is then translated by (-50, 50) to
                    // put the image at the origin.
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // Width and height are swapped only for quarter turns; a null config falls
                    // back to ARGB_8888.
                    val outputBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outputBitmap).drawBitmap(bitmap, matrix, DecodeDefaults.paint)
                    // The source bitmap is recycled once it has been drawn, so only the
                    // transformed copy is returned.
                    bitmap.recycle()
                    bitmap = outputBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result counts as sampled when it was subsampled or density scaled, which
                // includes every resource decode at original size, because that path sets
                // inScaled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(drawable, isSampled)
            }
            21 -> {
                val descriptor = j as ClassDescriptor
                // Hashes the descriptor together with its own type parameters.
                return DescriptorHashing.hashCodeOf(descriptor, descriptor.typeParameters)
            }
            22 -> {
                // Passes the name SQLite uses for an in-memory database and returns whatever
                // execute yields.
                val sqlStmt = (j as SQLiteDriver).execute(":memory:")
                return sqlStmt
            }
            23 -> {
                val binding = j as Binding
                // The binding's factory is called with the binding's own key on every call.
                return binding.factory.create(binding.key)
            }
            24 -> {
                val holder = j as ConnectionHolder
                val connection = holder.connection()
                // The callback is posted on the holder's connection instead of being run here, and
                // the branch returns Unit right after posting it.
                connection.post(ConnectionCallback(holder))
                return Unit
            }
            // This branch and the next build a new wrapper around the given database
            // implementation on every call.
            25 -> return SyncConfig(j as CacheDatabase_Impl)
            26 -> return ModelRepository(j as HistoryDatabase_Impl)
            27 -> {
                val holder = j as ShaderHolder
                val sizeState = holder.sizeState
                // no shader for the sentinel size value or an empty size
                return if ((sizeState.value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)
                ) {
                    holder.brush.createShader((sizeState.value as PackedSize).packedValue)
                } else {
                    null
                }
            }
            else -> {
                // Every selector other than 0 to 27, including negative ones, lands in this
                // branch.
                val t = j as TransitionHolder
                val m = t.transition
                // A null transition sets durationNanos to 0; otherwise the duration state value is
                // read as a Number and converted to a Long.
                val mAsDurationOrNull = m?.let { (it.durationState.value as Number).toLong() }
                t.durationNanos = mAsDurationOrNull ?: 0L
                return Unit
            }
        }
    }
}
