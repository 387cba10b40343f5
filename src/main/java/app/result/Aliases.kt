package app.result

/** AndroidX Activity's ActivityResultCallback. */
typealias ResultCallback<T> = androidx.activity.result.ActivityResultCallback<T>
