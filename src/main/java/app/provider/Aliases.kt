package app.provider

typealias Provider = com.bumptech.glide.util.GlideSuppliers.GlideSupplier<Any?>
