/*
 * Keeps a list of ModMods26aps records in Paper storage under the key "mod". Each add or remove
 * reads the whole list, edits it in memory and writes the full list back.
 */
package faf.congregate.totem

import io.paperdb.Paper

class SelectedDBMods26aps {
    companion object {
        fun addItemMods26aps(modMods26aps: ModMods26aps){
            val modsMods26aps = getModsMods26aps()
            modsMods26aps.add(modMods26aps)
            saveModsMods26aps(modsMods26aps)
        }

        fun removeItemMods26aps(modMods26aps: ModMods26aps){
            val modsMods26aps = getModsMods26aps()
            // Removes only the first entry equal in all four fields; if none matches, the
            // unchanged list is still written back.
            modsMods26aps.remove(modMods26aps)
            saveModsMods26aps(modsMods26aps)
        }

        fun saveModsMods26aps(modMods26aps: List<ModMods26aps>){
            Paper.book().write("mod", modMods26aps)
        }

        fun getModsMods26aps(): MutableList<ModMods26aps> {
            // When nothing has been saved yet, read returns the empty default list, so callers get
            // an empty list rather than null.
            return Paper.book().read("mod", mutableListOf<ModMods26aps>())!!
        }

        fun checkModMods26aps(modMods26aps: ModMods26aps): Boolean {
            return getModsMods26aps().contains(modMods26aps)
        }
    }
}
