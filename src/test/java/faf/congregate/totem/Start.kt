package faf.congregate.totem

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, not a test: launches the manifest's launcher activity under Robolectric, runs the
 * main looper while the splash runs its course, follows each activity it starts as Android would,
 * and prints the screen it reaches with its texts. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The launcher activity comes from the manifest, so this follows whichever activity is
        // declared there.
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity = launch(intent)
        val end = System.currentTimeMillis() + 6000
        // For six real seconds, each newly started activity is built from its own intent, extras
        // included, and becomes the one watched.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { intent = it; activity = launch(it) }
            Thread.sleep(30)
        }
        println("Screen: ${activity.javaClass.name} ${intent.extras?.keySet() ?: "(no extras)"}")
        print(activity.window.decorView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        // Every visible TextView needs an id here, because getResourceEntryName throws
        // Resources.NotFoundException for a view without one.
        if (view is TextView) println("  ${view.javaClass.simpleName} ${view.resources.getResourceEntryName(view.id)}: ${view.text}")
        // Hidden views return early above, so nothing under a hidden group is printed.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
