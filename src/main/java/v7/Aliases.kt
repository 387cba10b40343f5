package v7

typealias e_2 = com.bumptech.glide.request.RequestOptions
