/*
 * Reads the string id of a LocusId and throws IllegalArgumentException on null.
 */
package locus

import android.content.LocusId
import androidx.annotation.RequiresApi

@RequiresApi(29)
object LocusIds {
    fun getId(locusId: LocusId?): String = requireNotNull(locusId).id
}
