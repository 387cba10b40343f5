package decoding

typealias Options = com.bumptech.glide.load.Options
typealias ResourceDecoder<T, Z> = com.bumptech.glide.load.ResourceDecoder<T, Z>
