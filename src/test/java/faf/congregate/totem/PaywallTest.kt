/*
 * Checks the splash counterpoise and the paywall benevolent under Robolectric with no billing
 * available. A worker fills the splash's progress bar and posts its updates to the main looper,
 * and the splash then starts benevolent; the tests poll the looper in real time to let this
 * happen. The paywall builds its title and description from string resources around a price. That
 * price comes from the p26rice extra or from a default string. The tests also check the fonts, a
 * raw video, a warning on the buy tap and the terms and privacy links.
 */
package faf.congregate.totem

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 1 to 4: splash, paywall, subscribe and the two links. No store runs here: billing is unavailable. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /**
     * Each call builds, creates, starts and resumes a separate activity with its own intent.
     */
    private fun paywall(intent: Intent = Intent()) =
        Robolectric.buildActivity(benevolent::class.java, intent).setup().get()

    @Test
    fun splashFillsTheBarThenOpensThePaywallWithoutAPrice() {
        val splash = Robolectric.buildActivity(counterpoise::class.java).setup().get()
        val bar = splash.findViewById<ProgressBar>(R.id.progressBar_mods26aps)
        var next: Intent? = null
        // Polls for up to ten seconds, idling the main looper every 30 ms so the bar updates and
        // the posted start can run.
        val end = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(100, bar.progress)
        assertEquals(benevolent::class.java.name, next!!.component!!.className)
        // With billing unavailable no price is fetched, so the splash passes no price extra.
        assertFalse(next.hasExtra("p26rice"))
    }

    @Test
    fun aLateMainThreadOpensThePaywallOnceAndClosesTheSplash() {
        val splash = Robolectric.buildActivity(counterpoise::class.java).setup().get()
        Thread.sleep(5000) // the worker fills the bar while the main thread runs none of its updates
        shadowOf(Looper.getMainLooper()).idle()
        // All queued updates run at once here, yet they produce exactly one start, because the
        // next started activity after it is null.
        assertEquals(benevolent::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun paywallShowsTheDefaultPriceOrTheGivenOneWithFontsAndVideo() {
        val activity = paywall()
        val title = activity.findViewById<TextView>(R.id.x_ti_le)
        val description = activity.findViewById<TextView>(R.id.bt_x)
        val price = activity.getString(R.string.pr26ce)
        // With no extra, the default string is appended as it is; a given price gets a leading
        // space, as the €2.49 case shows.
        assertEquals(activity.getString(R.string.f_26tx) + price, title.text.toString())
        assertEquals(activity.getString(R.string.pt_xt_mo_ck) + price + " " + activity.getString(R.string.pt_xt_mo_ck_two) +
                price + " " + activity.getString(R.string.pt_xt_mo_ck_three), description.text.toString())
        // The fonts are checked only for not being the default typeface.
        assertNotEquals(Typeface.DEFAULT, title.typeface)
        assertNotEquals(Typeface.DEFAULT, activity.findViewById<TextView>(R.id.b_bu_ttn_txt).typeface)
        val video = shadowOf(activity.findViewById<VideoView>(R.id.bv_srh_ds)).videoURIString
        // The URI is built from the package and a numeric resource id, and the next line requires
        // that id to name a raw resource.
        assertEquals("android.resource://faf.congregate.totem/2131820544", video)
        assertEquals("raw", activity.resources.getResourceTypeName(2131820544))

        val given = paywall(Intent().putExtra("p26rice", "€2.49"))
        // For example, the extra "€2.49" gives the title f_26tx followed by " €2.49", and the
        // description carries " €2.49 " in both places.
        assertEquals(activity.getString(R.string.f_26tx) + " €2.49", given.findViewById<TextView>(R.id.x_ti_le).text.toString())
        assertEquals(activity.getString(R.string.pt_xt_mo_ck) + " €2.49 " + activity.getString(R.string.pt_xt_mo_ck_two) +
                " €2.49 " + activity.getString(R.string.pt_xt_mo_ck_three), given.findViewById<TextView>(R.id.bt_x).text.toString())
    }

    @Test
    fun buyingWithoutProductDetailsWarnsAndStaysOnThePaywall() {
        val activity = paywall()
        activity.findViewById<TextView>(R.id.b_bu_ttn_txt).performClick()
        // Without product details, the buy tap shows the warning toast and starts nothing.
        assertEquals(activity.getString(R.string.wa_rn_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val activity = paywall()
        // Each view is paired with the string holding its address, and the VIEW intent must carry
        // exactly that parsed URI.
        for ((view, link) in listOf(R.id.t_er_mu to R.string.te_rms_ink, R.id.p_ri_vp to R.string.pri_vacy_ink)) {
            activity.findViewById<TextView>(view).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(activity.getString(link)), opened.data)
        }
    }
}
