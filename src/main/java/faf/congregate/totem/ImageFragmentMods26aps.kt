/*
 * Displays one entry's image. The positionList argument selects an index in the list parsed from
 * grinder.json, and Glide loads the matching file from the coffe asset folder. The argument is
 * written to the bundle at construction and read back in onCreate, so the index is the same
 * whether the fragment was built directly or recreated by the system.
 */
package faf.congregate.totem

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset

class ImageFragmentMods26aps(var positionListMods26aps: Int = 0, var positionMods26aps: Int = 0) : Fragment() {
    // The system recreates the fragment through the no-argument constructor and then restores
    // these arguments. The pager has one page, so positionMods26aps is 0 either way.
    init { arguments = bundleOf("positionList" to positionListMods26aps) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, which selects the first entry.
        positionListMods26aps = requireArguments().getInt("positionList")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_mods26aps, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val modsListMods26aps = getModsMods26aps()
        val imageViewMods26aps : ImageView = view.findViewById(R.id.imgModFragment_mods26aps)
        val imageUrlMods26aps = "file:///android_asset/coffe/"+ modsListMods26aps[positionListMods26aps].imagesMods26aps



        Glide.with(requireContext())
            .load(Uri.parse(imageUrlMods26aps))
            .into(imageViewMods26aps)

        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Performs the same asset read as the list screen and returns null if grinder.json cannot be
     * opened or read.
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
}
