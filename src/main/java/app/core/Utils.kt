/*
 * Gathers independent top-level helpers that keep no state: integer-to-name lookups, Compose
 * modifier and layout shortcuts, ViewModel factory forwarding, hash-combining steps, string
 * building, color creation and resource closing.
 */
@file:JvmName("Utils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import checks.Preconditions
import concurrent.ExecutorCloser
import errors.ErrorHelper
import java.util.concurrent.ExecutorService
import kotlin.KotlinNothingValueException
import kotlin.reflect.KClass
import androidx.compose.foundation.layout.LayoutWeightElement as WeightElement
import app.border.Border
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

/**
 * Keys 1 to 6 map to names; any other key, including 0 or a negative, returns the four-letter
 * string null, not a null reference.
 */
fun stageName(key: Int): String {
    return when (key) {
        1 -> {
            "INITIALIZE"
        }
        2 -> {
            "RESOURCE_CACHE"
        }
        3 -> {
            "DATA_CACHE"
        }
        4 -> {
            "SOURCE"
        }
        5 -> {
            "ENCODE"
        }
        6 -> {
            "FINISHED"
        }
        else -> {
            "null"
        }
    }
}

fun weightModifier(): Modifier {
    // With the weight fixed at 1, the check passes and coerceAtMost leaves 1 unchanged, so the
    // element always has weight 1 with fill set to true.
    if (!(1f > 0.0)) {
        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
    }
    return WeightElement(
        1f.coerceAtMost(Float.MAX_VALUE),
        true
    )
}

fun testPredicate(
    element: Modifier.Element,
    predicate: Function1<Modifier.Element, *>
): Boolean {
    // A result that is not a Boolean fails the cast instead of counting as false.
    return predicate.invoke(element) as Boolean
}

fun <T : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: Class<T>,
    extras: CreationExtras
): T {
    return factory.create(modelClass, extras)
}

fun <T : ViewModel> createViewModelByKClass(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<T>,
    extras: CreationExtras
): T {
    // Converts the KClass to its Java class and forwards to the same factory call as
    // createViewModel.
    return factory.create(modelClass.java, extras)
}

fun unsupportedCreate(
    modelClass: Class<*>
) {
    throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
}

@Suppress("NOTHING_TO_INLINE")
inline fun requireOwner(
    owner: LifecycleOwner
) {
}

fun thenModifier(
    modifier: Modifier,
    other: Modifier
): Modifier {
    // An identity check against the empty Modifier returns modifier itself rather than wrapping it
    // in a CombinedModifier.
    return if (other === Modifier)
        modifier
    else
        CombinedModifier(modifier, other)
}

fun requestDefault(
    scope: MeasureScope,
    width: Int,
    height: Int,
    layoutFun: (Any?) -> Unit
): MeasureResult {
    // Lays out at the given size with no alignment lines.
    return scope.layout(
        width,
        height,
        emptyMap(),
        layoutFun
    )
}

fun hashUlong(
    value: Long,
    seed: Int,
    multiplier: Int
): Int {
    // One hash-combining step: for seed 0, value 5 and multiplier 31, the ULong hash is 5, giving
    // 155; overflow wraps silently.
    return (seed + value.toULong().hashCode()) * multiplier
}

fun hashObject(
    border: Border,
    seed: Int,
    multiplier: Int
): Int {
    // Same step as hashUlong, using the border's own hash.
    return (seed + border.hashCode()) * multiplier
}

fun castError(
    value: Any
): ClassCastException {
    value.javaClass
    // The exception carries no message and is returned, not thrown; the caller throws it.
    return ClassCastException()
}

fun iteratorCastError(
    iterator: Iterator<*>
): ClassCastException {
    // Consumes one element; an empty iterator throws NoSuchElementException, and a null element
    // throws NullPointerException, before any exception is returned.
    iterator.next()!!.javaClass
    return ClassCastException()
}

fun appendUri(
    uri: Uri,
    prefix: String
): String {
    return StringBuilder(prefix).append(uri).toString()
}

fun appendIntChar(
    prefix: String,
    number: Int,
    c: Char
): String {
    return StringBuilder(prefix).append(number).append(c).toString()
}

fun concat(
    a: String,
    b: String
): String {
    return a + b
}

fun concat3(
    a: String,
    b: String,
    c: String
): String {
    return a + b + c
}

fun appendBoth(
    sb: StringBuilder,
    first: String,
    second: String
): String {
    return sb.append(first).append(second).toString()
}

fun newBuilderInt(
    number: Int,
    prefix: String,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(number).append(suffix)
}

fun newBuilder(
    prefix: String,
    middle: String,
    suffix: String
): StringBuilder {
    return StringBuilder(prefix).append(middle).append(suffix)
}

fun throwError(
    message: String
): KotlinNothingValueException {
    // The exception is only built if raise returns normally.
    ErrorHelper.raise(message)
    return KotlinNothingValueException()
}

fun createValue(
    value: Long
): Color {
    val color = Color(value.toULong())
    // Ends the current Compose trace event after the color is built.
    androidx.compose.runtime.traceEventEnd()
    return color
}

fun appendValue(
    value: Long,
    sb: StringBuilder,
    suffix: String
) {
    // Appends the color's text form for the packed value, then the suffix.
    sb.append(Color(
        value.toULong()
    ).toString())
    sb.append(suffix)
}

fun closeResource(
    resource: AutoCloseable?
) {
    // The parameter is typed AutoCloseable?, so any non-null value closes here; null falls through
    // every branch and ends in IllegalArgumentException.
    if (resource is AutoCloseable)
        resource.close()
    else if (resource is ExecutorService)
        ExecutorCloser.shutdownAndAwait(resource)
    else if (resource is TypedArray)
        resource.recycle()
    else if (resource is MediaMetadataRetriever)
        resource.release()
    else if (resource is MediaDrm)
        resource.release()
    else if (resource is DrmManagerClient)
        resource.release()
    else {
        if (resource !is ContentProviderClient)
            throw IllegalArgumentException()

        resource.release()
    }
}

fun addEntryPair(
    entry: Map.Entry<*, *>,
    str: String,
    list: ArrayList<Any>
) {
    // The entry's key is ignored; str is paired with its value.
    list.add((str to entry.value))
}

@Suppress("NOTHING_TO_INLINE")
inline fun isNotNull(
    value: Any?
): Boolean {
    return value != null
}

fun concatPair(
    first: String,
    second: String
): String {
    return StringBuilder(first).append(second).toString()
}

/**
 * Keys 1 to 5 map to names; any other key returns the string null.
 */
fun cacheStrategyName(key: Int): String {
    return when (key) {
        1 -> {
            "LOCAL"
        }
        2 -> {
            "REMOTE"
        }
        3 -> {
            "DATA_DISK_CACHE"
        }
        4 -> {
            "RESOURCE_DISK_CACHE"
        }
        5 -> {
            "MEMORY_CACHE"
        }
        else -> {
            "null"
        }
    }
}
