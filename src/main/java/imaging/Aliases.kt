package imaging

/** Glide's RequestOptions. */
typealias ImageOptions = com.bumptech.glide.request.RequestOptions
