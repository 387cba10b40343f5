package app.imagestate

import coil.compose.AsyncImagePainter
import q1.b_2
import w6.o_2

/** Success state with the [painter] to show and its [result]. */
data class SuccessState(
    override val painter: b_2,
    val result: o_2
) : AsyncImagePainter.State() {

    /**
     * Prints the short name Success rather than the class name SuccessState.
     */
    override fun toString(): String = "Success(painter=" + painter + ", result=" + result + ")"
}
