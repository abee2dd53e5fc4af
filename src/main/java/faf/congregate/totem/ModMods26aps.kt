/*
 * A data class of four strings that Gson fills from the annotated JSON keys; equality compares all
 * four fields.
 */
package faf.congregate.totem

import com.google.gson.annotations.SerializedName

data class ModMods26aps(
    @SerializedName("8_gtf2")
    var imagesMods26aps: String,
    @SerializedName("8_gtt3")
    var fileMods26aps: String,
    @SerializedName("8_gtd4")
    var title_defMods26aps: String,
    @SerializedName("8_gti1")
    var desc_defMods26aps: String
)
