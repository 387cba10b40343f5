package app.shortcut

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.d3_2

import com.Playmeow.official_app893.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.sdex.activityrunner.shortcut.CreateShortcutActivity

import f.j_2

import ui.sticky.l_2
import ui.sticky.s

import java.util.UUID

import m7.h_2
import m7.n_2

/**
 * Handles the shortcut icon popup menu and receives the image URI chosen in the gallery picker.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IconPickerListener(
    val activity: CreateShortcutActivity
) : f.b_2, d3_2 {

    override fun onMenuItemClick(item: MenuItem) {
        when (item.itemId) {
            R.id.pick_gallery -> {
                val launcher = activity.pickImageLauncher
                val sdk = Build.VERSION.SDK_INT
                // Same steps as the photo picker request builder, including its max-limit lookups
                if (sdk >= 33 || sdk >= 30 && a4.f_2.b() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val mediaType = g.d_2.a
                val defaultTab = g.b_2.a
                if (sdk >= 33 || sdk >= 30 && a4.f_2.b() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val pickRequest = j_2()
                pickRequest.a = g.c_2.a
                if (sdk >= 33 || sdk >= 30 && a4.f_2.b() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                pickRequest.b = defaultTab
                pickRequest.a = mediaType
                pickRequest.b = defaultTab
                launcher.J(pickRequest)
            }

            R.id.pick_icon -> {
                // With no icon pack loaded, a short error toast is shown instead of the picker
                // dialog.
                activity.iconsPack?.let {
                    val iconFilter = l9.a_2()
                    val properties =
                        s(
                            iconFilter,
                            j9.f_2.IF_LANGUAGE_AVAILABLE,
                            j9.b_2.STICKY,
                            j9.g_2.IF_SEARCH_HIDDEN,
                            R.string.icd_title,
                            1,
                            false,
                            false,
                            false,
                        )
                    val dialog = l_2().apply {
                        v0 = properties
                    }
                    // "icons_dialog" is the fragment tag the dialog is shown under.
                    dialog.V(activity.r(), "icons_dialog")
                } ?: Toast.makeText(
                    activity,
                    R.string.icons_loading_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A null URI is ignored, so nothing is loaded and the icon stays as it was.
     */
    override fun b(o: Any?) {
        val uri = o as Uri?
        if (uri != null) {
            val requestManager: RequestManager = Glide.b(activity).c(activity)
            val bitmapRequest = RequestBuilder(
                requestManager.c,
                requestManager,
                Bitmap::class.java,
                requestManager.j
            ).a(RequestManager.s)
            var request = bitmapRequest.B(uri)
            // Resource URIs are also keyed by the current theme and the app version
            if ("android.resource" == uri.scheme) {
                val context = bitmapRequest.z
                val themedRequest = request.q(context.theme) as RequestBuilder<Bitmap>
                val packageName = context.packageName
                val versionKeys = y7.b_2.a
                // Keys are cached per package name, so the package lookup runs at most once per
                // package unless two threads race.
                var versionKey = versionKeys[packageName] as d7.e_2?
                if (versionKey == null) {
                    val packageInfo: PackageInfo? = try {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context.packageName, e)
                        null
                    }
                    val version = if (packageInfo != null) {
                        packageInfo.versionCode.toString()
                    } else {
                        // If the package can't be resolved, a random value stands in, so this key
                        // matches no earlier one.
                        UUID.randomUUID().toString()
                    }
                    val newKey = y7.d_2(version)
                    // If another thread stored a key first, that key is kept and newKey is
                    // dropped, so every caller gets the same key.
                    versionKey = versionKeys.putIfAbsent(packageName, newKey) as d7.e_2?
                    if (versionKey == null) {
                        versionKey = newKey
                    }
                }
                // 0x30 is the night-mode mask of uiMode, so switching between day and night gives
                // a different cache key.
                val nightMode = context.resources.configuration.uiMode and 0x30
                request = themedRequest.o(y7.a_2(nightMode, versionKey)) as RequestBuilder<Bitmap>
            }
            val sizedRequest = (request.e() as RequestBuilder<Bitmap>).a(v7.e_2().t(n_2.d, h_2()))
            // Width and height are both the icon size, so the target is square.
            val width = activity.iconSize()
            val height = activity.iconSize()
            sizedRequest.A(ShortcutIconTarget(activity, width, height), sizedRequest)
        }
    }
}
