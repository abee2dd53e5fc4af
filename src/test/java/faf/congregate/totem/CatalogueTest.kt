/*
 * Drives atonement under Robolectric through its add-on list, detail and favourites screens, and
 * checks what each screen shows and how taps and back presses move between nav destinations. Each
 * test builds its own activity after clearing the Paper book, so the favourites store starts
 * empty. Each test calls idle() after any tap that navigates, so queued main-looper work such as
 * fragment transactions has run before views are looked up. Expected values come from
 * GetPositonMods26aps, the same list the screens are built from, and are compared by index.
 */
package faf.congregate.totem

import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 5 to 9, from atonement (behind the paywall) through the navigation graph, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Tests read indices 0, 1 and 2 of this list, which is why the first test demands at least
     * three entries.
     */
    private val mods = GetPositonMods26aps.getModsMods26aps(RuntimeEnvironment.getApplication())
    /**
     * Property initialisers run in declaration order, so this runs before controller below and the
     * activity starts against an empty favourites book.
     */
    init { Paper.init(RuntimeEnvironment.getApplication()); Paper.book().destroy() } // Paper keeps its book across tests

    /**
     * setup() takes the activity through create, start and resume, so its views exist; the
     * controller is kept so a test can recreate the activity.
     */
    private val controller = Robolectric.buildActivity(atonement::class.java).setup()
    /**
     * After controller.recreate() this is no longer the live instance, so the recreation test
     * reads controller.get() instead.
     */
    private val activity = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The !! fails the test if no destination has been set yet.
     */
    private fun label() = Navigation.findNavController(activity, R.id.nav_host_mods26aps).currentDestination!!.label
    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, and the !! turns
     * that into a test failure.
     */
    private fun row(i: Int) = activity.findViewById<RecyclerView>(R.id.recyclerView_mods26aps).findViewHolderForAdapterPosition(i)!!.itemView
    private fun rows() = activity.findViewById<RecyclerView>(R.id.recyclerView_mods26aps).adapter!!.itemCount
    private fun text(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()
    /**
     * Compares icons by the resource id Robolectric recorded when the drawable was created, not by
     * drawable instance.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId
    /**
     * Idles after the click, so any navigation the click triggers has finished before the next
     * assertion.
     */
    private fun click(id: Int) { activity.findViewById<android.view.View>(id).performClick(); idle() }

    @Test
    fun listShowsEveryAddOnAndBackClosesTheApp() {
        idle()
        assertEquals("TheOne", label())
        // At least three entries are needed because the later tests use mods[2].
        assertTrue(mods.size >= 3)
        assertEquals(mods.size, rows())
        for ((i, mod) in mods.withIndex()) {
            assertEquals(mod.title_defMods26aps, text(row(i), R.id.txtTitle_mods26aps))
            assertEquals(mod.desc_defMods26aps, text(row(i), R.id.txtDesc_mods26aps))
            assertNotNull(row(i).findViewById<ImageView>(R.id.img_mods26aps).drawable)
        }
        // Back on the start destination finishes the activity instead of popping anything.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addIconTogglesTheFavouriteOnTheRowAndTheDetail() {
        idle()
        val add = row(1).findViewById<ImageView>(R.id.imgAdd_mods26aps)
        add.performClick()
        // No idle comes before this check, so the store write must happen inside the click itself.
        assertEquals(listOf(mods[1]), SelectedDBMods26aps.getModsMods26aps())
        assertEquals(R.drawable.ic_addds_selected_mods26aps, icon(add))
        add.performClick()
        assertFalse(SelectedDBMods26aps.checkModMods26aps(mods[1]))
        assertEquals(R.drawable.ic_addd_mods2326aps, icon(add))

        // The detail's add button must reach the same store as the row icon.
        row(2).performClick(); idle()
        val detailAdd = activity.findViewById<ImageButton>(R.id.imgBtnAdd_mods26aps)
        detailAdd.performClick()
        assertTrue(SelectedDBMods26aps.checkModMods26aps(mods[2]))
        assertEquals(R.drawable.ic_addds_selected_mods26aps, icon(detailAdd))
        click(R.id.imgBack_mods26aps)
        // After back, the list rebinds from the store, so row 2 shows the favourite added on the
        // detail and row 1 shows the plain icon again.
        assertEquals(R.drawable.ic_addds_selected_mods26aps, icon(row(2).findViewById(R.id.imgAdd_mods26aps)))
        assertEquals(R.drawable.ic_addd_mods2326aps, icon(row(1).findViewById(R.id.imgAdd_mods26aps)))
    }

    @Test
    fun favouritesListOpensTheDetailByTitleDropsRemovedRowsAndGoesBack() {
        // These are stored before the activity's pending work runs, so the favourites list is
        // built with both entries.
        SelectedDBMods26aps.addItemMods26aps(mods[1])
        SelectedDBMods26aps.addItemMods26aps(mods[2])
        idle()
        click(R.id.txtFavorites_mods26aps)
        assertEquals("TheTwo", label())
        assertEquals(2, rows())
        // Row 1 here is mods[2], which sits at index 2 of the full list, so the detail must find
        // the add-on by its title, not by this row's position.
        row(1).performClick(); idle()
        assertEquals("PodrobuciFragment", label())
        assertEquals(mods[2].title_defMods26aps, text(activity.window.decorView, R.id.txtDetailTitle_mods26aps))
        activity.onBackPressed(); idle()

        assertEquals("TheTwo", label())
        // Removing from the favourites list drops the row, so mods[2] moves up from position 1 to
        // position 0.
        row(0).findViewById<ImageView>(R.id.imgAdd_mods26aps).performClick(); idle()
        assertEquals(1, rows())
        assertEquals(mods[2].title_defMods26aps, text(row(0), R.id.txtTitle_mods26aps))
        assertEquals(listOf(mods[2]), SelectedDBMods26aps.getModsMods26aps())
        click(R.id.txtMods_mods26aps)
        assertEquals("TheOne", label())

        click(R.id.txtFavorites_mods26aps)
        // Back from favourites finishes the activity rather than returning to the full list.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailKeepsItsImagePageInItsOwnManagerAcrossRecreation() {
        idle()
        row(1).performClick(); idle()
        // This lookup runs again on each call because recreation replaces the activity, its
        // NavHostFragment and the detail fragment.
        fun detail() = (controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_mods26aps) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DetailFragmentMods26aps
        assertTrue(detail().childFragmentManager.fragments.single() is ImageFragmentMods26aps)
        controller.recreate(); idle()
        assertEquals(mods[1].title_defMods26aps, text(controller.get().window.decorView, R.id.txtDetailTitle_mods26aps))
        // The restored page still carries index 1, the row that was opened.
        assertEquals(1, (detail().childFragmentManager.fragments.single() as ImageFragmentMods26aps).positionListMods26aps)
    }

    @Test
    fun rowOpensTheDetailWithItsImageAndBackResetsThePosition() {
        idle()
        row(1).performClick(); idle()
        val detail = activity.window.decorView
        assertEquals(mods[1].title_defMods26aps, text(detail, R.id.txtDetailTitle_mods26aps))
        assertEquals(mods[1].desc_defMods26aps, text(detail, R.id.txtDetailDesc_mods26aps))
        assertEquals(1, activity.findViewById<ViewPager>(R.id.pager_mods26aps).adapter!!.count)
        val image = activity.findViewById<ImageView>(R.id.imgModFragment_mods26aps)
        // The image loads asynchronously, so this polls for up to 5000 ms in 20 ms steps and idles
        // the main looper each time to deliver the result.
        val end = System.currentTimeMillis() + 5000
        while (image.drawable == null && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertNotNull(image.drawable)

        // Sets the shared static to a nonzero value, so the test can see back reset it to 0.
        atonement.modsPositionMods26aps = 120
        click(R.id.imgBack_mods26aps)
        assertEquals("TheOne", label())
        assertEquals(0, atonement.modsPositionMods26aps)

        row(0).performClick(); idle()
        atonement.modsPositionMods26aps = 120
        // The system back press must do the same reset as the toolbar back button, and back from
        // the detail must not finish the activity.
        activity.onBackPressed(); idle()
        assertEquals("TheOne", label())
        assertEquals(0, atonement.modsPositionMods26aps)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun favouritesStoreStartsEmptyAndAddsChecksAndRemoves() {
        assertTrue(SelectedDBMods26aps.getModsMods26aps().isEmpty())
        SelectedDBMods26aps.addItemMods26aps(mods[0])
        SelectedDBMods26aps.addItemMods26aps(mods[2])
        // A copy is found, so the store matches entries by equality, not identity.
        assertTrue(SelectedDBMods26aps.checkModMods26aps(mods[2].copy()))
        assertFalse(SelectedDBMods26aps.checkModMods26aps(mods[1]))
        SelectedDBMods26aps.removeItemMods26aps(mods[0])
        // Removing mods[0] leaves exactly one entry.
        assertEquals(listOf(mods[2]), SelectedDBMods26aps.getModsMods26aps())
    }

    @Test
    fun positionIsFoundByTitleAndAMissingTitleGivesTheFirst() {
        assertEquals(2, GetPositonMods26aps.getPositionFromTitleMods26aps(mods[2].title_defMods26aps, activity))
        // An unknown title falls back to position 0.
        assertEquals(0, GetPositonMods26aps.getPositionFromTitleMods26aps("No such add-on", activity))
    }
}
