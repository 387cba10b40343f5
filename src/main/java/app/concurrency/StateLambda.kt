/*
 * Draws the sort and filter header for untyped callers, with the MutableState it holds. A tap only
 * sets that state to true, so something else must reset it to close the sheet.
 */
@file:Suppress("UNCHECKED_CAST")

package app.concurrency

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.Playmeow.official_app893.R

/** The header row of a settings list (kind 3): a tap sets the state that opens the sort and filter sheet. */
class StateLambda(private val kind: Int, private val state: MutableState<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * composer must belong to the calling composition; it goes to sheetHeader with a changed value
     * of 0.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (sheetHeader as ComposableLambda).invoke(state, composer as Composer, 0)
        // Unit is returned because Function3 here must yield Any?.
        return Unit
    }
}

/**
 * clickable comes before padding, so the 16 dp padding lies inside the tappable area across the
 * full width.
 */
private val sheetHeader: @Composable (MutableState<Any?>) -> Unit = { expanded ->
    Text(
        text = stringResource(R.string.filter_header_sort_by),
        modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(16.dp),
    )
}
