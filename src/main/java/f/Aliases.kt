package f

typealias b_2 = androidx.activity.result.ActivityResultCallback<android.net.Uri?>
