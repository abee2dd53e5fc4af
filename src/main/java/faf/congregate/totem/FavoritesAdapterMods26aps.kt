/*
 * Binds a list of mods into list cells, loading each cell's image from the app assets. A tap on a
 * cell opens the detail screen, and a tap on the add icon toggles the mod in SelectedDBMods26aps.
 * Clearing a selection here also removes the mod from the adapter's list, which is the MutableList
 * the caller passed in, so the caller's list shrinks as well.
 */
package faf.congregate.totem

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

/**
 * A simple [RecyclerView.Adapter] subclass to maintain the list of favorites cell
 */
class FavoritesAdapterMods26aps(
        var contextMods26aps: Context,
        var modsListMods26aps: MutableList<ModMods26aps>,
        private val navControllerMods26aps: NavController
) :
        RecyclerView.Adapter<FavoritesAdapterMods26aps.FavoritesEnViewHolderMods26aps>() {
    class FavoritesEnViewHolderMods26aps(itemViewMods26aps: View) :
            RecyclerView.ViewHolder(itemViewMods26aps) {
        var imgModMods26aps: ImageView = itemViewMods26aps.findViewById(R.id.img_mods26aps)
        var txtTitleMods26aps: TextView = itemViewMods26aps.findViewById(R.id.txtTitle_mods26aps)
        var txtDescMods26aps: TextView = itemViewMods26aps.findViewById(R.id.txtDesc_mods26aps)
        var btnAddMods26aps: ImageView = itemViewMods26aps.findViewById(R.id.imgAdd_mods26aps)

    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): FavoritesEnViewHolderMods26aps {
        val viewMods26aps = LayoutInflater
                .from(contextMods26aps)
                .inflate(R.layout.mod_picell_mods26aps, parent, false)

        return FavoritesEnViewHolderMods26aps(viewMods26aps)
    }

    override fun onBindViewHolder(
            holderMods26aps: FavoritesEnViewHolderMods26aps,
            positionMods26aps: Int
    ) {
        // With recycling off, a holder is not reused for another position; this matters because
        // only the selected icon is set below and nothing resets it to the unselected one.
        holderMods26aps.setIsRecyclable(false)

        val mod = modsListMods26aps[positionMods26aps]

        holderMods26aps.txtTitleMods26aps.text = modsListMods26aps[positionMods26aps].title_defMods26aps
        holderMods26aps.txtDescMods26aps.text = modsListMods26aps[positionMods26aps].desc_defMods26aps

        if (SelectedDBMods26aps.checkModMods26aps(mod)) {
            holderMods26aps.btnAddMods26aps.setImageResource(R.drawable.ic_addds_selected_mods26aps)
        }
        // The image file named in imagesMods26aps is read from the coffe asset folder, and use()
        // closes the stream. On IOException the view keeps whatever image the layout gave it.
        try {
            val inputStream = contextMods26aps.assets.open("coffe/" + modsListMods26aps[positionMods26aps].imagesMods26aps)
            val drawable = inputStream.use { Drawable.createFromStream(it, null) }
            holderMods26aps.imgModMods26aps.setImageDrawable(drawable)
        } catch (ex: IOException) {
        }

        holderMods26aps.itemView.setOnClickListener {

            // The detail screen indexes its own list parsed from the JSON asset, so the index is
            // looked up from the title instead of using this adapter's position, which changes as
            // items are removed.
            val position = GetPositonMods26aps.getPositionFromTitleMods26aps(modsListMods26aps[positionMods26aps].title_defMods26aps, contextMods26aps)

            try {
                // navigate throws IllegalArgumentException when the action is not valid from the
                // current destination, for example on a quick second tap after leaving; the
                // exception is swallowed.
                navControllerMods26aps.navigate(
                        R.id.action_twoFragment_to_podrobFragment,
                        bundleOf("position" to position)
                )
            } catch (e: Exception) {
            }
        }
        // positionMods26aps was captured at bind time; removeItemMods26aps calls
        // notifyDataSetChanged, which rebinds every row so the captured indexes match the
        // shortened list.
        holderMods26aps.btnAddMods26aps.setOnClickListener {

            if (SelectedDBMods26aps.checkModMods26aps(modsListMods26aps[positionMods26aps])) {
                SelectedDBMods26aps.removeItemMods26aps(modsListMods26aps[positionMods26aps])
                holderMods26aps.btnAddMods26aps.setImageResource(R.drawable.ic_addd_mods2326aps)
                removeItemMods26aps(positionMods26aps)
            } else {
                SelectedDBMods26aps.addItemMods26aps(modsListMods26aps[positionMods26aps])
                holderMods26aps.btnAddMods26aps.setImageResource(R.drawable.ic_addds_selected_mods26aps)
            }
        }
    }

    fun removeItemMods26aps(positionMods26aps: Int) {
        // remove(element) drops the first element equal to the one at this index.
        // notifyDataSetChanged then rebinds all rows, and removing the last item leaves an empty
        // list with getItemCount 0.
        modsListMods26aps.remove(modsListMods26aps[positionMods26aps])
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {

        return modsListMods26aps.size
    }

}
