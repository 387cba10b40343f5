/*
 * These tests cover CreateShortcutActivity's icon choices and buttons. Each test gets a freshly
 * set-up activity from the field. The icon menu is reached by clicking the icon button and
 * searching the newest window's views for its ListView, and pick then clicks the entry whose
 * MenuItem id matches. Photo picker results are injected with receiveResult, and work that
 * background threads hand back is awaited with idleUntil, which fails the test instead of
 * returning silently.
 */
package com.sdex.activityrunner.shortcut

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.Playmeow.official_app893.R
import com.maltaisn.icondialog.IconDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CreateShortcutActivityTest {

    private val activity = Robolectric.buildActivity(CreateShortcutActivity::class.java).setup().get()

    /**
     * Runs every task already due on the main looper, once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done], for work that background threads hand back to it. */
    private fun idleUntil(done: () -> Boolean) {
        // 500 rounds of idling and a 10 ms sleep, about 5 s of real time, before failing.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Depth-first, checking the view itself before its children; returns the first match or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** Clicks the icon button and returns the list of the menu it opens. */
    private fun openIconMenu(): ListView {
        activity.findViewById<View>(R.id.icon_button)!!.performClick()
        // The newest window is taken to be the popup the click just opened.
        return WindowManagerGlobal.getInstance().windowViews.last().find(ListView::class.java)!!
    }

    private fun pick(itemId: Int) {
        val list = openIconMenu()
        // Matched by item id, not position, so the menu order does not matter; first throws if the
        // id is absent.
        val position = (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        // Passes the adapter's own id for the position, as a real click would.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    private fun icon() = activity.findViewById<ImageView>(R.id.icon)!!

    @Test
    fun closeEndsTheActivity() {
        activity.findViewById<View>(R.id.close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun iconButtonOpensTheMenuWithBothItems() {
        val adapter = openIconMenu().adapter
        val titles = (0 until adapter.count).map { (adapter.getItem(it) as MenuItem).title.toString() }
        // The two entries, in menu order.
        assertEquals(listOf("Gallery", "Icon pack"), titles)
    }

    @Test
    fun galleryLaunchesThePhotoPicker() {
        pick(R.id.pick_gallery)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.action)
        assertEquals("image/*", request.type)
    }

    @Test
    fun pickedImageBecomesASquareIconOfIconSize() {
        val file = File(activity.cacheDir, "picked.png")
        // A 40 by 30 image, deliberately not square, handed back below as a file Uri.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", file)
        pick(R.id.pick_gallery)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The drawable is set only after the picked image has been processed and handed back to
        // the main looper.
        idleUntil { icon().drawable != null }
        val bitmap = (icon().drawable as BitmapDrawable).bitmap
        // Both sides equal iconSize(), so the 40 by 30 source has become square.
        assertEquals(activity.iconSize(), bitmap.width)
        assertEquals(activity.iconSize(), bitmap.height)
    }

    @Test
    fun nullResultChangesNothing() {
        pick(R.id.pick_gallery)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancelled result with no data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        idle()
        // The icon stays empty, as it was at start.
        assertNull(icon().drawable)
    }

    @Test
    fun iconPackOpensTheIconDialogAndAPickedIconBecomesTheIcon() {
        // Waits for the icon pack's background load, without which the dialog cannot open.
        idleUntil { activity.iconsPack != null }
        pick(R.id.pick_icon)
        val dialog = activity.supportFragmentManager.findFragmentByTag("icons_dialog") as IconDialog
        // The dialog's icon list, found through the icon dialog library's view ids.
        val list = dialog.dialog!!.findViewById<RecyclerView>(com.maltaisn.icondialog.R.id.icd_rcv_icon_list)!!
        // Clicks the foreground view of the first icon in the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.maltaisn.icondialog.R.id.icd_icon_foreground)!!.performClick()
        idle()
        // The pack's placeholder icons are the only vector drawables the icon can show.
        assertTrue(icon().drawable is VectorDrawable)
        // The dialog is dismissed once an icon is chosen.
        assertNull(activity.supportFragmentManager.findFragmentByTag("icons_dialog"))
    }

    @Test
    fun iconPackWithoutALoadedPackShowsAToast() {
        // As before the background load has finished; nothing idles the main looper until the
        // item is clicked, so the load cannot set it meanwhile.
        activity.iconsPack = null
        // With no pack, the click only toasts and no dialog is added.
        pick(R.id.pick_icon)
        assertNull(activity.supportFragmentManager.findFragmentByTag("icons_dialog"))
        assertEquals(activity.getString(R.string.icons_loading_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun togglingAnOptionCallsOnOptionsChanged() {
        // Turning the custom-icon option on disables the icon button, and that is all the test
        // checks.
        activity.findViewById<View>(R.id.option_custom_icon)!!.performClick()
        assertFalse(activity.findViewById<View>(R.id.icon_button)!!.isEnabled)
    }
}
