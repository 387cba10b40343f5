/*
 * Holds a Context, a Density, a Long packedColor and PaddingValues, and defines value equality
 * over all four, so two instances built from equal parts are equal and hash alike.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

class EdgeEffectOverscrollFactory(
    val context: Context,
    val scrollConfig: Density,
    val packedColor: Long,
    val scrollSettings: PaddingValues
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, an instance of a subclass is never equal to this
        // one.
        if (this.javaClass != other?.javaClass) return false

        other as EdgeEffectOverscrollFactory

        if (this.context != other.context) return false
        if (this.scrollConfig != other.scrollConfig) return false
        if (this.packedColor != other.packedColor) return false
        if (this.scrollSettings != other.scrollSettings) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = this.context.hashCode()
        result = 31 * result + this.scrollConfig.hashCode()
        result = 31 * result + this.packedColor.hashCode()
        result = 31 * result + this.scrollSettings.hashCode()
        return result
    }
}
