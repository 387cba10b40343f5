package app.imagestate

import coil.compose.AsyncImagePainter

/** Success state with the painter to show and its result. */
typealias SuccessState = AsyncImagePainter.State.Success
