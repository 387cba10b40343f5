package com.bumptech.glide

/** Glide.RequestOptionsFactory (GlideBuilder.setDefaultRequestOptions). */
typealias b_2 = Glide.RequestOptionsFactory
