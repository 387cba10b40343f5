/*
 * Reads the two dialog arguments by fixed key through BundleCompat, which picks the typed
 * getParcelable where the platform has it; a missing key gives null.
 */
package bundles

import android.os.Bundle
import androidx.core.os.BundleCompat
import y9.FilterExtra
import y9.FilterState

/**
 * Typed reads of the Parcelable dialog arguments.
 */
object ParcelableArgs {
    fun getInitialExtra(bundle: Bundle): FilterExtra? =
        BundleCompat.getParcelable(bundle, "arg_initial_extra", FilterExtra::class.java)

    fun getLaunchParams(bundle: Bundle): FilterState? =
        BundleCompat.getParcelable(bundle, "arg_launch_params", FilterState::class.java)
}
