/*
 * Binds each ModMods26aps to a row that shows its title, its description and an image loaded from
 * the coffe asset folder, and wires two actions per row. Tapping the row navigates to the detail
 * destination and passes the row index as "position". Tapping the add icon toggles the entry in
 * SelectedDBMods26aps and swaps the icon to match.
 */
package faf.congregate.totem

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException

class HomeAdapterMods26aps(
    var contextMods26aps : Context,
    var modsListMods26aps : List<ModMods26aps>,
    val navControllerMods26aps: NavController,
) : RecyclerView.Adapter<HomeAdapterMods26aps.HomeEnViewHolderMods26aps>() {

    class HomeEnViewHolderMods26aps(itemViewMods26aps: View) : RecyclerView.ViewHolder(itemViewMods26aps) {
        var imgModMods26aps: ImageView = itemViewMods26aps.findViewById(R.id.img_mods26aps)
        var txtTitleMods26aps: TextView = itemViewMods26aps.findViewById(R.id.txtTitle_mods26aps)
        var txtDescMods26aps: TextView = itemViewMods26aps.findViewById(R.id.txtDesc_mods26aps)
        var btnAddMods26aps: ImageView = itemViewMods26aps.findViewById(R.id.imgAdd_mods26aps)
    }


    override fun onCreateViewHolder(parent : ViewGroup, viewType: Int): HomeEnViewHolderMods26aps {
        val view = LayoutInflater.from(contextMods26aps).inflate(R.layout.mod_picell_mods26aps, parent, false)

        return HomeEnViewHolderMods26aps(view)

    }

    override fun onBindViewHolder(holderMods26aps: HomeEnViewHolderMods26aps, @SuppressLint("RecyclerView") position : Int) {
        // Holders are kept out of reuse, so each row's views and listeners stay tied to the one
        // entry bound here.
        holderMods26aps.setIsRecyclable(false)
        val currentModMods26aps : ModMods26aps = modsListMods26aps[position]

        holderMods26aps.txtTitleMods26aps.text = modsListMods26aps[position].title_defMods26aps
        holderMods26aps.txtDescMods26aps.text = modsListMods26aps[position].desc_defMods26aps

        // Only the selected icon is set here; an unselected entry keeps whatever icon the row
        // layout declares.
        if (SelectedDBMods26aps.checkModMods26aps((currentModMods26aps)))
            holderMods26aps.btnAddMods26aps.setImageResource(R.drawable.ic_addds_selected_mods26aps)

        // The image path is coffe/ followed by imagesMods26aps. If the file is missing, the
        // IOException is caught and ignored, and the view gets no drawable.
        try {
            val inputStream = contextMods26aps.assets.open("coffe/" + modsListMods26aps[position].imagesMods26aps)
            val drawable = inputStream.use { Drawable.createFromStream(it, null) }
            holderMods26aps.imgModMods26aps.setImageDrawable(drawable)
        } catch (e : IOException) {
        }

        holderMods26aps.itemView.setOnClickListener {
            // Any exception from navigate, such as when the current destination has no such
            // action, is caught and the click is dropped.
            try {
                navControllerMods26aps.navigate(
                    R.id.action_oneFragment_to_podrobFragment,
                    bundleOf("position" to position))
            } catch (e : Exception) {
                return@setOnClickListener
            }
        }

            holderMods26aps.btnAddMods26aps.setOnClickListener {
            // The check is made at click time, so the icon follows the current SelectedDBMods26aps
            // state rather than the state at bind time.
            if (SelectedDBMods26aps.checkModMods26aps((currentModMods26aps))) {
                SelectedDBMods26aps.removeItemMods26aps(currentModMods26aps)
                holderMods26aps.btnAddMods26aps.setImageResource(R.drawable.ic_addd_mods2326aps)
            } else {
                SelectedDBMods26aps.addItemMods26aps(currentModMods26aps)
                holderMods26aps.btnAddMods26aps.setImageResource(R.drawable.ic_addds_selected_mods26aps)
            }
        }


    }





    override fun getItemCount(): Int {
        return modsListMods26aps.size
    }


}
