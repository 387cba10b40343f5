package app.shortcut

import android.view.KeyEvent
import android.widget.CompoundButton

import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable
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
            // Chip keeps both listeners private and exposes no getter for them.
            val groupListener = chip.listener("onCheckedChangeListenerInternal") as MaterialCheckable.OnCheckedChangeListener<Chip>?
            if (groupListener != null) {
                // Keep the owning chip group's checked state in step with this chip
                // The group is only updated when adding or removing the chip reports a change.
                groupListener.onCheckedChanged(chip, isChecked)
            }
            // The chip's own listener runs after the group update.
            (chip.listener("onCheckedChangeListener") as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(v, isChecked)
        }
    }
}

private fun Chip.listener(name: String): Any? =
    Chip::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
