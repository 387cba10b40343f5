/*
 * Handles the icon-source popup and the gallery picker's result for the shortcut screen,
 * implementing both roles in one class. A menu click either launches the activity's image-picker
 * launcher with an image-only request, or shows an icon dialog when the activity's icon pack is
 * loaded and a toast when it is not. When a picked URI arrives in onActivityResult, Glide decodes
 * it as a bitmap, crops it and delivers it to a ShortcutIconTarget sized by the activity's icon
 * size.
 */
package app.shortcut

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest

import com.Playmeow.official_app893.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.sdex.activityrunner.shortcut.CreateShortcutActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.request.RequestOptions
import com.maltaisn.icondialog.IconDialog
import com.maltaisn.icondialog.IconDialogSettings
import com.maltaisn.icondialog.filter.DefaultIconFilter


@Suppress("UNCHECKED_CAST")
class IconPickerListener(
    val activity: CreateShortcutActivity
) : ActivityResultCallback<Uri?>, PopupMenu.OnMenuItemClickListener {

    /**
     * Returns true for every item, including ids that match neither branch, so the menu treats
     * each click as consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.pick_gallery -> {
                val launcher = activity.pickImageLauncher
                val sdk = Build.VERSION.SDK_INT
                // Same steps as the photo picker request builder, including its max-limit lookups
                if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                val defaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab
                if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val pickRequest = PickVisualMediaRequest.Builder()
                pickRequest.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                pickRequest.setDefaultTab(defaultTab)
                // This later call replaces the ImageAndVideo type set above, so the built request
                // asks for images only and opens on the photos tab.
                pickRequest.setMediaType(mediaType)
                pickRequest.setDefaultTab(defaultTab)
                launcher.launch(pickRequest.build())
            }

            R.id.pick_icon -> {
                // When no icon pack is loaded, the let block is skipped and the elvis branch shows
                // a short error toast instead.
                activity.iconsPack?.let {
                    val iconFilter = DefaultIconFilter()
                    val properties =
                        IconDialogSettings(
                            iconFilter,
                            IconDialog.SearchVisibility.IF_LANGUAGE_AVAILABLE,
                            IconDialog.HeadersVisibility.STICKY,
                            IconDialog.TitleVisibility.IF_SEARCH_HIDDEN,
                            R.string.icd_title,
                            1,
                            false,
                            false,
                            false,
                        )
                    val dialog = IconDialog().apply {
                        settings = properties
                    }
                    // The dialog is shown through the activity's fragment manager under the tag
                    // icons_dialog.
                    dialog.show(activity.supportFragmentManager, "icons_dialog")
                } ?: Toast.makeText(
                    activity,
                    R.string.icons_loading_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return true
    }

    override fun onActivityResult(o: Uri?) {
        // A null URI, which the picker contract returns when nothing is chosen, makes this method
        // do nothing.
        val uri = o as Uri?
        if (uri != null) {
            val requestManager: RequestManager = Glide.with(activity)
            val bitmapRequest = requestManager.asBitmap()
            // Resource URIs are also keyed by the current theme and the app version (load(Uri)
            // applies both)
            val request = bitmapRequest.load(uri)
            // The request is center-cropped first and is then given circle-crop options before
            // loading.
            val sizedRequest = (request.centerCrop() as RequestBuilder<Bitmap>).apply(RequestOptions().circleCrop())
            // Width and height both come from iconSize, so the target is square; for example, an
            // icon size of 96 gives a 96 by 96 target.
            val width = activity.iconSize()
            val height = activity.iconSize()
            // into starts the asynchronous load, and the finished bitmap is handed to
            // ShortcutIconTarget instead of being returned here.
            sizedRequest.into(ShortcutIconTarget(activity, width, height))
        }
    }
}
