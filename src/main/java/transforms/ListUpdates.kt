/*
 * Lets implementers handle changed ranges without dealing with payloads.
 */
package transforms

import androidx.recyclerview.widget.ListUpdateCallback

/** A list-update callback whose changes carry no payload. */
interface ListUpdates : ListUpdateCallback {
    fun onChanged(position: Int, count: Int)

    /**
     * Drops the payload and forwards to the two-argument overload.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        onChanged(position, count)
    }
}
