package app.shortcut

import android.view.KeyEvent
import android.widget.CompoundButton

import com.google.android.material.chip.Chip
import com.sdex.activityrunner.shortcut.CreateShortcutActivity

/**
 * With kind 0 the target must be a CreateShortcutActivity, otherwise a Chip. A wrong type throws
 * ClassCastException.
 */
class CheckChangeListener(
    val target: KeyEvent.Callback,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        if (kind == 0) {
            val activity = target as CreateShortcutActivity
            activity.onOptionsChanged()
        } else {
            val chip = target as Chip
            val groupListener = chip.r
            if (groupListener != null) {
                // Keep the owning chip group's checked state in step with this chip
                val group = (groupListener as p6.f_2).j as t8.a_2
                // The group is only updated when adding or removing the chip reports a change.
                if (if (isChecked) group.a(chip) else group.e(chip, group.e)) {
                    group.d()
                }
            }
            // The chip's own listener runs after the group update.
            chip.q?.onCheckedChanged(v, isChecked)
        }
    }
}
