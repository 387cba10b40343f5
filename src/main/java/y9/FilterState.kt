/*
 * Makes one activity's launch parameters writable to a Parcel and readable back. writeToParcel and
 * createFromParcel walk the fields in one fixed order, so any added field must be written and read
 * at the same position in both.
 */
package y9

import android.os.Parcel
import android.os.Parcelable

/**
 * The launch parameters of one activity: what the intent builder's dialogs edit and IntentFactory
 * turns into an Intent. Categories and flags are positions in the IntentCategories and
 * IntentFlags name lists.
 */
data class FilterState(
    val packageName: String,
    val className: String,
    val action: String? = null,
    val data: String? = null,
    val mimeType: String? = null,
    val categories: List<Int> = emptyList(),
    val flags: List<Int> = emptyList(),
    val extras: List<FilterExtra> = emptyList(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, parcelFlags: Int) {
        dest.writeString(packageName)
        dest.writeString(className)
        // The three optional strings may be null: writeString accepts null and readString returns
        // it, so a missing action, data or MIME type comes back null.
        dest.writeString(action)
        dest.writeString(data)
        dest.writeString(mimeType)
        // The Int lists travel as IntArrays and come back as Lists; for example, categories [0, 3]
        // read back as [0, 3].
        dest.writeIntArray(categories.toIntArray())
        dest.writeIntArray(flags.toIntArray())
        // writeTypedList writes each extra through its own writeToParcel, and createTypedArrayList
        // reads it back with FilterExtra.CREATOR.
        dest.writeTypedList(extras)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterState> {
            override fun createFromParcel(source: Parcel) = FilterState(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.createIntArray()!!.toList(),
                source.createIntArray()!!.toList(),
                source.createTypedArrayList(FilterExtra.CREATOR)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterState>(size)
        }
    }
}
