/*
 * Edits a home-screen shortcut's icon. onCreate sends the close and icon buttons to
 * ActionClickListener cases 0 and 1 and the custom-icon switch to CheckChangeListener. It then
 * loads the icon pack on Dispatchers.Default. The icon dialog reads the pack through
 * iconDialogIconPack, so it sees null until loading finishes.
 */
package com.sdex.activityrunner.shortcut

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import app.shortcut.ActionClickListener
import app.shortcut.CheckChangeListener
import app.shortcut.IconPickerListener

import com.Playmeow.official_app893.R
import com.maltaisn.icondialog.IconDialog
import com.maltaisn.icondialog.data.Icon
import com.maltaisn.icondialog.pack.IconPack
import com.maltaisn.icondialog.pack.IconPackLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The shortcut editor: its icon comes from the gallery or from the icon pack, which loads in the
 * background and stays null until then.
 */
class CreateShortcutActivity : AppCompatActivity(), IconDialog.Callback {

    /**
     * Registered during construction, as registerForActivityResult requires. The picked media goes
     * to IconPickerListener.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), IconPickerListener(this))

    /**
     * Assigned on the main thread once the background load returns, and null before then.
     */
    var iconsPack: IconPack? = null

    override val iconDialogIconPack: IconPack?
        get() = iconsPack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_shortcut)
        findViewById<View>(R.id.close)!!.setOnClickListener(ActionClickListener(this, 0))
        findViewById<View>(R.id.icon_button)!!.setOnClickListener(ActionClickListener(this, 1))
        findViewById<CompoundButton>(R.id.option_custom_icon)!!
            .setOnCheckedChangeListener(CheckChangeListener(this, 0))
        lifecycleScope.launch {
            // Parsing the pack and loading its drawables both run off the main thread. The
            // assignment happens back on lifecycleScope's main dispatcher.
            iconsPack = withContext(Dispatchers.Default) {
                val loader = IconPackLoader(this@CreateShortcutActivity)
                loader.load(R.xml.icon_pack).also { it.loadDrawables(loader.drawableLoader) }
            }
        }
    }

    /** The launcher's icon size in pixels. */
    fun iconSize(): Int = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).launcherLargeIconSize

    /** A custom icon can be picked only while its option is on. */
    fun onOptionsChanged() {
        // The button's state follows the switch on every change, so turning the option off
        // disables the icon button.
        findViewById<View>(R.id.icon_button)!!.isEnabled =
            findViewById<CompoundButton>(R.id.option_custom_icon)!!.isChecked
    }

    override fun onIconDialogIconsSelected(dialog: IconDialog, icons: List<Icon>) {
        // Only the first of the selected icons is shown.
        findViewById<ImageView>(R.id.icon)!!.setImageDrawable(icons.first().drawable)
    }
}
