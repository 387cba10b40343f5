package l2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose ui's semantics setters, by their compiled names: [a] sets the role by its number. */
object w_2 {
    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role]
    }
}

/** Compose ui's SemanticsProperties, by their compiled names: [G] is Selected. */
object u_2 {
    @JvmField
    val G = SemanticsProperties.Selected
}
