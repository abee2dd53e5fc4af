/*
 * Shows the entries parsed from the grinder.json asset as a vertical list and returns the reader
 * to their last scroll position. onViewCreated parses the asset, builds the adapter through
 * setAdapterEnMods26aps, and then scrolls by the pixel offset that onPause last stored in
 * atonement.modsPositionMods26aps. Because of this, the offset survives leaving and coming back to
 * this screen. Tapping the favorites label navigates to the second destination.
 */
package faf.congregate.totem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset

class FirstFragmentMods26aps : Fragment() {

    lateinit var recyclerViewMods26aps: RecyclerView
    var checkMods26aps = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val modsMods26aps = getModsMods26aps()
        checkMods26aps = true
        // The view must be found before setAdapterEnMods26aps runs, because that method writes to
        // this lateinit field and would throw if it were still unset.
        recyclerViewMods26aps = requireView().findViewById(R.id.recyclerView_mods26aps)

        setAdapterEnMods26aps(modsMods26aps)

        // Replays the stored offset in pixels: a value of 1200 saved by onPause scrolls the list
        // down 1200 pixels, and 0 leaves it at the top.
        recyclerViewMods26aps.smoothScrollBy(0, atonement.modsPositionMods26aps)

        requireView().findViewById<TextView>(R.id.txtFavorites_mods26aps).setOnClickListener {
            findNavController().navigate(R.id.action_oneFragment_to_twoFragment)
        }

    }

    override fun onPause() {
        atonement.modsPositionMods26aps = recyclerViewMods26aps.computeVerticalScrollOffset()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mod_mods26aps, container, false)
    }

        /**
         * Reads the whole asset into one buffer sized by available() and decodes it with the
         * platform default charset. On IOException it prints the stack trace and returns null.
         */
        fun loadJSONFromAssetMods26aps(contextMods26aps: Context): String? {
        var json: String? = null
        try {
            val input = contextMods26aps.assets.open("grinder.json")
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()
            json = String(buffer, Charset.defaultCharset())
        } catch (exception: IOException) {
            exception.printStackTrace()
            return null
        }
        return json
    }

    fun getModsMods26aps(): MutableList<ModMods26aps> {
        val context = requireContext()
        val json = loadJSONFromAssetMods26aps(context)
        val gson = Gson()
        val type = object : TypeToken<List<ModMods26aps>>() {}.type
        return gson.fromJson<List<ModMods26aps>>(json, type).toMutableList()
    }

    fun setAdapterEnMods26aps(modsListMods26aps : List<ModMods26aps>) {
        val context = requireContext()
        val adapter = HomeAdapterMods26aps(
            context, modsListMods26aps, findNavController()
        )
        // PREVENT_WHEN_EMPTY holds back restoring the saved RecyclerView state until the adapter
        // has items.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        recyclerViewMods26aps.adapter = adapter
        recyclerViewMods26aps.layoutManager = layoutManager
    }
}
