package resource

typealias Resource<Z> = com.bumptech.glide.load.engine.Resource<Z>
