/*
 * Finds an entry's index in the grinder.json asset by its title. Each call reparses the asset
 * through getModsMods26aps and loadJSONFromAssetMods26aps.
 */
package faf.congregate.totem

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset

object GetPositonMods26aps {
    /**
     * Counts entries while walking the list and returns the index of the first exact title match.
     * With duplicate titles the earlier one wins, and an unmatched title also yields 0, the same
     * as the first entry.
     */
    fun getPositionFromTitleMods26aps(titleMods26aps: String, contextMods26aps: Context): Int {
        var modCountMods26aps = 0
        for (mod in getModsMods26aps(contextMods26aps)) {
            if (mod.title_defMods26aps == titleMods26aps){
                return modCountMods26aps
            }
            modCountMods26aps++
        }
        return 0
    }

    /**
     * Returns null when the asset cannot be opened or read.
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

    fun getModsMods26aps(contextMods26aps: Context): MutableList<ModMods26aps> {
        val json = loadJSONFromAssetMods26aps(contextMods26aps)
        val gson = Gson()
        val type = object : TypeToken<List<ModMods26aps>>() {}.type
        return gson.fromJson<List<ModMods26aps>>(json, type).toMutableList()
    }

}
