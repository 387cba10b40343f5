package app.imagestate

import coil.compose.AsyncImagePainter
import q1.b_2
import w6.e_2

/** Error state with the [painter] to show and its [result]. */
data class ErrorState(
    override val painter: b_2?,
    val result: e_2
) : AsyncImagePainter.State() {

    /**
     * Prints the short name Error rather than the class name ErrorState.
     */
    override fun toString(): String = "Error(painter=" + painter + ", result=" + result + ")"
}
