/*
 * Opens the second add-on's detail from atonement and drives its Download button through two taps.
 * The first tap requests storage permissions and sets the label to downloading; after two seconds
 * of main-looper time the label reads install. The second tap copies the add-on's asset into the
 * app's external files folder and hands the copy to a target package through a FileProvider
 * content URI. The second test makes that package unresolvable, leaving only the store page and
 * the permission request resolvable, and checks that the store page opens instead.
 */
package faf.congregate.totem

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Job 10: the detail's Download button, reached from atonement through a row tap. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    init { // FileProvider caches its roots, and each Robolectric test has its own folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
    private val activity = Robolectric.buildActivity(atonement::class.java).setup().get()
    /**
     * Index 1 matches the row openDetail taps, so the assertions read the same add-on the detail
     * shows.
     */
    private val mod = GetPositonMods26aps.getModsMods26aps(activity)[1]

    /**
     * Idles before the tap so the list is laid out, and idles after it so navigation has finished
     * before the button is looked up.
     */
    private fun openDetail(): Button {
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<RecyclerView>(R.id.recyclerView_mods26aps).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.btnDownload_mods26aps)
    }

    @Test
    fun downloadAsksPermissionsThenCopiesTheFileAndHandsItToTheGame() {
        val button = openDetail()
        button.performClick()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
            .containsAll(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)))
        assertEquals(activity.getString(R.string.downloading_mods26aps), button.text.toString())
        // idleFor advances the looper clock, so tasks posted with delays of up to two seconds run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getString(R.string.install_mods26aps), button.text.toString())

        button.performClick()
        // The copy must sit at the root of the external files folder under the add-on's file name
        // and match the asset under coffe/ byte for byte.
        val copy = File(activity.getExternalFilesDir(""), mod.fileMods26aps)
        assertArrayEquals(activity.assets.open("coffe/" + mod.fileMods26aps).readBytes(), copy.readBytes())
        val handed = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertEquals("com.mojang.minecraftpe", handed.`package`)
        assertEquals("content", handed.data!!.scheme)
        // The app package plus .fileprovider makes the URI point at the copied file, not at the
        // asset.
        assertEquals("faf.congregate.totem.fileprovider", handed.data!!.authority)
        assertEquals(mod.fileMods26aps, handed.data!!.lastPathSegment)
        // The read grant lets the receiving app open the content URI.
        assertTrue(handed.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun withoutTheGameTheStorePageOpens() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
        // Both intents must resolve, or the checkActivities setting below would make starting them
        // throw; the target package alone stays unresolvable.
        for (intent in listOf(store, activity.packageManager.buildRequestPermissionsIntent(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)))) {
            shadowOf(activity.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "other"; name = "Other" }
            })
        }
        // With this setting on, starting an intent that no activity resolves throws, which makes
        // the target package appear absent.
        shadowOf(activity.application).checkActivities(true)
        val button = openDetail()
        button.performClick()
        // The second tap is the install step; with the target unresolvable, the store page is
        // started instead.
        button.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(store.data, opened.data)
        // The intent names no package, so any app that handles the URI may open it.
        assertEquals(null, opened.`package`)
    }
}
