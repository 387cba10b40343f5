package request

typealias ImageRequest = coil.request.ImageRequest
typealias RequestOptions = coil.request.Options
typealias SuccessResult = coil.request.SuccessResult
