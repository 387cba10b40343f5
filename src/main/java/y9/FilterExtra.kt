/*
 * Writes one typed extra to a Parcel field by field. createFromParcel reads in exactly the order
 * writeToParcel writes, so the two must change together.
 */
package y9

import android.os.Parcel
import android.os.Parcelable

/**
 * One extra of the launch parameters. The value is kept as entered; type is 0 String, 1 Int,
 * 2 Long, 3 Float, 4 Double, 5 Boolean.
 */
data class FilterExtra(
    val key: String,
    val value: String,
    val type: Int,
    val isArray: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeInt(type)
        // The flag goes as an Int, 1 for true, and any non-zero Int reads back as true.
        dest.writeInt(if (isArray) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterExtra> {
            // The !! makes a missing key or value fail while reading, rather than yielding a
            // half-built extra.
            override fun createFromParcel(source: Parcel) =
                FilterExtra(source.readString()!!, source.readString()!!, source.readInt(), source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<FilterExtra>(size)
        }
    }
}
