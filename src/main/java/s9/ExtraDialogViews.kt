package s9

import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of dialog_input_extra, looked up by AddExtraDialog.
 */
class ExtraDialogViews(
    val root: ScrollView,
    val array: CheckBox,
    val keyLayout: TextInputLayout,
    val keyView: TextInputEditText,
    val rbBoolean: RadioButton,
    val rbDouble: RadioButton,
    val rbFloat: RadioButton,
    val rbInt: RadioButton,
    val rbLong: RadioButton,
    val rbString: RadioButton,
    val valueLayout: TextInputLayout,
    val valueView: TextInputEditText,
)
