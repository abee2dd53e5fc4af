/*
 * Hosts the navigation graph and sets up Paper storage. Its companion keeps a scroll offset and a
 * position that outlive fragment views. Back from the destinations labelled TheOne or TheTwo
 * closes the whole task, and back from PodrobuciFragment resets modsPositionMods26aps.
 */
package faf.congregate.totem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import io.paperdb.Paper

class atonement : AppCompatActivity() {

    companion object{
        var selectedPositionMods26aps = 0
        var modsPositionMods26aps = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glav_mods26aps)
        // Paper must be set up before any SelectedDBMods26aps call reads or writes the "mod" list.
        Paper.init(this)

        val broadcast = intent.getIntExtra("omanikiienko", 2)
    }

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_mods26aps)
        // currentDestination!! throws if no destination is set. super.onBackPressed still runs
        // after finishAffinity.
        if(navController.currentDestination!!.label.toString() == "TheOne") {
            finishAffinity()
        }
        if (navController.currentDestination!!.label.toString() == "TheTwo") {
            finishAffinity()
        }
        if (navController.currentDestination!!.label.toString() == "PodrobuciFragment") {
            atonement.modsPositionMods26aps = 0
        }

        super.onBackPressed()
    }
}
