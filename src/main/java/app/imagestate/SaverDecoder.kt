/*
 * Rebuilds values from the plain forms they were saved in, with kind fixing which single
 * conversion an instance performs. Most kinds take a List or a primitive and rebuild a Compose
 * text or geometry value, handing nested entries to the matching saver in Savers and combining the
 * results. Kinds 1 and 2 look up a kotlinx.serialization serializer for a class instead, and kind
 * 5 formats a string. List entries are read by fixed position, and in many kinds an entry of false
 * or null stands for an absent nested value. Beyond kind the class holds no state, so one instance
 * can be invoked repeatedly in any order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.imagestate

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.geometry.Offset
import coil.compose.AsyncImagePainter
import java.util.Locale
import kotlin.reflect.KClass
import o0.e1_2
import o0.f1_2
import o0.y0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import o2.Savers
import rb.Platform
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnitType
import kotlinx.serialization.PolymorphicSerializer

/** Several one-argument functions in one class; [kind] selects which one runs. */
class SaverDecoder(val kind: Int) : Function1<Any?, Any?> {

    /** Creates the function of kind 3; [source] is not used. */
    constructor(source: y0_2) : this(3)

    /**
     * The suppression covers the unchecked generic casts of scope to KClass<Any> and List<Any?> in
     * the branches below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        // Each branch casts scope to the one shape it expects, so an argument of another type
        // throws ClassCastException rather than returning null.
        return when (kind) {
            // The argument is returned as it is, typed as an image state; null passes through.
            0 -> scope as AsyncImagePainter.State?
            1 -> {
                // The unchecked cast trusts the caller to pass a KClass; its type argument is not
                // checked at run time.
                val type = scope as KClass<Any>
                // Falls back to PolymorphicSerializer only when the type is an interface; otherwise the
                // result is null.
                type.serializerOrNull() ?: (if (Platform.isInterface(type)) PolymorphicSerializer(type) else null)
            }
            2 -> {
                val type = scope as KClass<Any>
                // Same lookup as kind 1, repeated here so this branch can wrap the result.
                val serializer = type.serializerOrNull() ?: (if (Platform.isInterface(type)) PolymorphicSerializer(type) else null)
                // Null when neither lookup finds a serializer; .nullable is then skipped.
                serializer?.let { it.nullable }
            }
            3 -> {
                scope as e1_2?
                throw NullPointerException()
            }
            4 -> {
                (scope as f1_2).a?.invoke()
                Unit
            }
            5 -> {
                // n_2 is used as it stands; only its members b and c are read.
                val item = scope as o2.n_2
                // Builds a half-open interval text, so b = 2 and c = 5 give "[2, 5)".
                StringBuilder("[").append(item.b).append(", ").append(item.c).append(')').toString()
            }
            6 -> {
                val list = scope as List<Any?>
                // One restore function serves all four entries, since every entry is a saved
                // SpanStyle.
                val restore = Savers.SpanStyleSaver.k as Function1<Any?, Any?>
                val first = list[0]
                // False or null gives a null style for that slot instead of calling the saver.
                val firstRestored = if (first == false || first == null) null else restore.invoke(first) as SpanStyle?
                val second = list[1]
                val secondRestored = if (second == false || second == null) null else restore.invoke(second) as SpanStyle?
                val third = list[2]
                val thirdRestored = if (third == false || third == null) null else restore.invoke(third) as SpanStyle?
                val fourth = list[3]
                val fourthRestored = if (fourth == false || fourth == null) null else restore.invoke(fourth) as SpanStyle?
                TextLinkStyles(firstRestored, secondRestored, thirdRestored, fourthRestored)
            }
            7 -> {
                val list = scope as List<Any?>
                val second = list[1]
                // False or null at position 1 becomes an empty range list through orEmpty below.
                val items = if (second == false || second == null) null else (Savers.AnnotationRangeListSaver.k as Function1<Any?, Any?>).invoke(second) as List<Any?>?
                val text = list[0] as String?
                AnnotatedString(text!!, items.orEmpty() as List<AnnotatedString.Range<out AnnotatedString.Annotation>>)
            }
            // The Int is handed to y2.textDecorationOf and its result returned unchanged.
            8 -> y2.textDecorationOf(scope as Int)
            9 -> {
                val list = scope as List<Any?>
                // Casting through Number accepts any boxed numeric type before converting to
                // Float.
                val first = (list[0] as Number).toFloat()
                val second = (list[1] as Number).toFloat()
                TextGeometricTransform(first, second)
            }
            10 -> {
                val list = scope as List<Any?>
                TextIndent
                val first = list[0]
                TextUnit
                val restore = Savers.TextUnitSaver.j
                // Unlike the list kinds, only null is treated as absent here; a false entry is
                // passed to the saver.
                val firstRestored = if (first != null) restore.invoke(first) as TextUnit? else null
                // Both indents are required, so a null entry throws NullPointerException here
                // rather than building a partial TextIndent.
                val firstValue = firstRestored!!
                val second = list[1]
                val secondRestored = if (second != null) restore.invoke(second) as TextUnit? else null
                val secondValue = secondRestored!!
                TextIndent(firstValue, secondValue)
            }
            11 -> {
                FontWeight
                FontWeight(scope as Int)
            }
            12 -> BaselineShift(scope as Float)
            13 -> {
                val list = scope as List<Any?>
                // Start and end must both be present; a null entry throws NullPointerException.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                TextRange(start, end)
            }
            14 -> {
                val list = scope as List<Any?>
                Shadow
                val first = list[0]
                Color
                val firstRestored = if (first != null) {
                    // False selects Color.Unspecified; any other non-null value must be an Int.
                    if (first == false) Color.Unspecified else Color(first as Int)
                } else {
                    null
                }
                // The colour, offset and blur radius are all required; a missing one throws
                // NullPointerException.
                val firstValue = firstRestored!!
                val second = list[1]
                // The offset entry goes through OffsetSaver.j, which is kind 24's packing when
                // that saver uses this class.
                val secondRestored = if (second != null) Savers.OffsetSaver.j.invoke(second) as Offset? else null
                val secondValue = secondRestored!!
                val third = list[2] as Float?
                Shadow(firstValue, secondValue, third!!)
            }
            15 -> y2.textAlignOf(scope as Int)
            16 -> {
                val list = scope as List<Any?>
                // The URL text is required; only the styles entry may be absent.
                val text = (list[0] as String?)!!
                val second = list[1]
                val style = if (second == false || second == null) null else (Savers.TextLinkStylesSaver.k as Function1<Any?, Any?>).invoke(second) as TextLinkStyles?
                LinkAnnotation.Url(text, style)
            }
            17 -> y2.textDirectionOf(scope as Int)
            18 -> y2.hyphensOf(scope as Int)
            19 -> {
                val list = scope as List<Any?>
                val result = ArrayList<AnnotatedString.Range<*>>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    // The element saver is called only for entries that are neither false nor
                    // null.
                    val restored = if (item == false || item == null) null else (Savers.AnnotationRangeSaver.k as Function1<Any?, Any?>).invoke(item) as AnnotatedString.Range<*>?
                    result.add(restored!!)
                }
                result
            }
            20 -> FontStyle(scope as Int)
            21 -> r2.fontSynthesisOf(scope as Int)
            22 -> {
                // A bare false gives TextUnit.Unspecified without reading a list.
                if (scope == false) {
                    TextUnit.Unspecified
                } else {
                    val list = scope as List<Any?>
                    // The value must already be a Float; a boxed Double fails the cast.
                    val value = (list[0] as Float?)!!
                    val second = list[1]
                    val secondRestored = if (second != null) Savers.TextUnitTypeSaver.j.invoke(second) as TextUnitType? else null
                    TextUnit(value, secondRestored!!)
                }
            }
            23 -> {
                // Only the exact Int values 0 and 1 select the first two raw types; any other
                // value, including null, falls to TextUnitType(0L).
                if (scope == 0) {
                    TextUnitType(8589934592L)
                } else if (scope == 1) {
                    TextUnitType(4294967296L)
                } else {
                    TextUnitType(0L)
                }
            }
            24 -> {
                if (scope == false) {
                    // A bare false gives this fixed packed Offset without reading a list.
                    Offset(9205357640488583168L)
                } else {
                    val list = scope as List<Any?>
                    val first = (list[0] as Float?)!!
                    // Without the 0xffffffffL mask below, a negative second value such as -1f
                    // (bits 0xBF800000) would sign-extend and overwrite the first value's high 32
                    // bits; with first 1f and second 0f the result is 0x3F80000000000000.
                    val second = (list[1] as Float?)!!
                    // Packs both floats' raw bits into one long: first in the high 32 bits, second in the low 32 bits.
                    Offset((first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL))
                }
            }
            25 -> {
                val list = scope as List<Any?>
                // Capacity matches the input, since each element yields exactly one Locale or
                // throws.
                val result = ArrayList<androidx.compose.ui.text.intl.Locale>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    val restored = if (item == false || item == null) null else (Savers.LocaleSaver.k as Function1<Any?, Any?>).invoke(item) as androidx.compose.ui.text.intl.Locale?
                    result.add(restored!!)
                }
                LocaleList(result)
            }
            26 -> {
                val languageTag = scope as String
                val locale = Locale.forLanguageTag(languageTag)
                // forLanguageTag does not throw on bad input; a tag such as "en_US" parses to
                // "und", which is taken here as not well-formed.
                if (locale.toLanguageTag() == "und") {
                    System.err.println("The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
                }
                // Even after the warning, a Locale is still built from the resolved tag, so a bad
                // tag yields the undetermined locale.
                androidx.compose.ui.text.intl.Locale(locale.toLanguageTag())
            }
            27 -> {
                val list = scope as List<Any?>
                val text = (list[0] as String?)!!
                val second = list[1]
                val style = if (second == false || second == null) null else (Savers.TextLinkStylesSaver.k as Function1<Any?, Any?>).invoke(second) as TextLinkStyles?
                LinkAnnotation.Clickable(text, style, null)
            }
            28 -> {
                val list = scope as List<Any?>
                LineHeightStyle
                val first = list[0]
                LineHeightStyle.Alignment
                // The alignment, trim and mode entries each go through their own saver and are all
                // required.
                val firstRestored = if (first != null) Savers.LineHeightStyleAlignmentSaver.j.invoke(first) as LineHeightStyle.Alignment? else null
                val firstValue = firstRestored!!
                val second = list[1]
                val secondRestored = if (second != null) Savers.LineHeightStyleTrimSaver.j.invoke(second) as LineHeightStyle.Trim? else null
                val secondValue = secondRestored!!
                val third = list[2]
                val thirdRestored = if (third != null) Savers.LineHeightStyleModeSaver.j.invoke(third) as LineHeightStyle.Mode? else null
                val thirdValue = thirdRestored!!
                LineHeightStyle(firstValue, secondValue, thirdValue)
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, reads scope as a Float alignment
                // value.
                val value = scope as Float
                LineHeightStyle.Alignment(value)
            }
        }
    }
}
