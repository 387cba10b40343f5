package app.imagestate

import coil.compose.AsyncImagePainter

/** Error state with the painter to show and its result. */
typealias ErrorState = AsyncImagePainter.State.Error
