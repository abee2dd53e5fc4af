/*
 * Shows the details of one mod, picked by a list position that arrives in the fragment arguments
 * and is read in onCreate before onViewCreated uses it as an index. onViewCreated parses the mod
 * list from the JSON asset through getModsMods26aps, fills the title and description, and sets up
 * a one-page image pager. The download button uses its own label as state: a first tap fakes a
 * short download, and later taps copy the mod's asset into app storage and hand it to an external
 * app. The add button toggles the mod in SelectedDBMods26aps, which the favorites adapter also
 * reads and changes.
 */
package faf.congregate.totem

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * Argument key written by newInstance and read in onCreate; the favorites adapter passes the same
 * "position" literal in its navigation bundle.
 */
private const val POSITIONMods26aps = "position"

/**
 * A simple [Fragment] subclass.
 */

class DetailFragmentMods26aps : Fragment() {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPagerMods26aps: ViewPager
    /**
     * Index into the list parsed from the JSON asset; it is copied from positionMods26aps once in
     * onCreate.
     */
    private var positionListMods26aps = 0
    private var positionMods26aps = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the position stays 0, so the first mod in the asset list is shown.
        arguments?.let {
            positionMods26aps = it.getInt(POSITIONMods26aps)

        }
        positionListMods26aps = positionMods26aps
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_podrobuci_mods26aps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The JSON asset is parsed again each time the view is created; nothing is cached between
        // calls.
        val modsListMods26aps = getModsMods26aps()
        mPagerMods26aps = requireView().findViewById(R.id.pager_mods26aps)
        // The value 1 is passed both as the FragmentStatePagerAdapter behavior and, through the
        // adapter's constructor, as its page count, so the pager shows one page.
        val mPagerAdapterMods26aps = ScreenSlidePagerAdapterMods26aps(
            childFragmentManager, behavior = 1
        )
        mPagerMods26aps.adapter = mPagerAdapterMods26aps

        val txtDetailTitle = requireView().findViewById<TextView>(R.id.txtDetailTitle_mods26aps)
        val txtDetailDesc = requireView().findViewById<TextView>(R.id.txtDetailDesc_mods26aps)
        val btnAdd = requireView().findViewById<ImageButton>(R.id.imgBtnAdd_mods26aps)

        // There is no bounds check; a position at or past the list size throws
        // IndexOutOfBoundsException here.
        val mod = modsListMods26aps[positionListMods26aps]


        requireView().findViewById<ImageButton>(R.id.imgBack_mods26aps).setOnClickListener {
            // Resets modsPositionMods26aps on atonement to 0 before leaving the screen.
            atonement.modsPositionMods26aps = 0
            findNavController().navigateUp()
        }

        // Only the selected case changes the icon; otherwise the icon from the layout stays.
        if (SelectedDBMods26aps.checkModMods26aps(mod)) {
            btnAdd.setImageResource(R.drawable.ic_addds_selected_mods26aps)
        }


        txtDetailTitle.text = modsListMods26aps[positionListMods26aps].title_defMods26aps
        txtDetailDesc.text = modsListMods26aps[positionListMods26aps].desc_defMods26aps

        val btnDownload = requireView().findViewById<Button>(R.id.btnDownload_mods26aps)

        btnDownload.setOnClickListener {


            // The permission request is asynchronous and its result is not awaited, so the label
            // logic below runs on the same tap. API 30 and up also asks for
            // MANAGE_EXTERNAL_STORAGE; both branches use request code 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        1
                )
            } else {
                ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 1
                )
            }


            // Example: the first tap sees the download label, shows the downloading label, and
            // 2000 ms later shows install. Any other label, including the downloading label during
            // those two seconds, falls through to the copy-and-open branch.
            if (btnDownload.text == getText(R.string.download_mods26aps)) {
                btnDownload.text = getText(R.string.downloading_mods26aps)
                val handler = Handler()
                handler.postDelayed({
                    // If the fragment has detached before the delay fires, getText throws
                    // IllegalStateException, which is caught so the delayed callback cannot crash.
                    try {
                        btnDownload.text = getText(R.string.install_mods26aps)
                    } catch (e: Exception) {

                    }

                }, 2000)

            } else {

                // Target is the app's external files directory under the mod's file name;
                // FileOutputStream truncates any earlier copy.
                val file = File(requireContext().getExternalFilesDir(""), modsListMods26aps[positionListMods26aps].fileMods26aps)
                val inputStream = requireContext().assets.open("coffe/" + modsListMods26aps[positionListMods26aps].fileMods26aps)
                val outputStream = FileOutputStream(file)
                try {
                    val buffer = ByteArray(1024)
                    var read = inputStream.read(buffer)
                    // Copies 1024 bytes at a time until read returns -1 at end of stream; the
                    // finally block closes both streams even if a write throws.
                    while (read > 0) {
                        outputStream.write(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                } finally {
                    inputStream.close()
                    outputStream.close()
                }

                var uri: Uri? = null

                try {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; uri then stays null and the intent carries no
                    // data.
                    uri = FileProvider.getUriForFile(
                            requireContext(),
                            "faf.congregate.totem.fileprovider",
                            file
                    )
                } catch (e: IllegalArgumentException) {

                }

                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK starts the viewer in its own task, and the read grant lets the target
                // app open the content URI.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setPackage("com.mojang.minecraftpe")
                intent.data = uri
                val importUri = Uri.parse("minecraft://?=import=$uri")
                Log.d("PATH", importUri.toString())
                // If the target package is not installed, startActivity throws
                // ActivityNotFoundException, and the store listing for that package is opened
                // instead.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    val storeIntent = Intent(Intent.ACTION_VIEW)
                    storeIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")
                    startActivity(storeIntent)
                }

            }

        }
        // Uses the mod captured above, so the toggle always acts on the item this screen was
        // opened for.
        btnAdd.setOnClickListener {
            if (SelectedDBMods26aps.checkModMods26aps(mod)) {
                SelectedDBMods26aps.removeItemMods26aps(mod)
                btnAdd.setImageResource(R.drawable.ic_addd_mods2326aps)
            } else {
                SelectedDBMods26aps.addItemMods26aps(mod)
                btnAdd.setImageResource(R.drawable.ic_addds_selected_mods26aps)
            }
        }



        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reads the whole asset into one buffer sized from available(), decoded with the platform
     * default charset; returns null when the asset cannot be opened or read.
     */
    fun loadJSONFromAssetMods26aps(contextMods26aps: Context): String? {
        var jsonMods26aps: String? = null
        try {
            val isMods26aps = contextMods26aps.assets.open("grinder.json")
            val size = isMods26aps.available()
            val bufferMods26aps = ByteArray(size)
            isMods26aps.read(bufferMods26aps)
            isMods26aps.close()
            jsonMods26aps = String(bufferMods26aps, Charset.defaultCharset())
        } catch (exMods26aps: IOException) {
            exMods26aps.printStackTrace()
            return null
        }
        return jsonMods26aps
    }

    fun getModsMods26aps(): MutableList<ModMods26aps> {
        // The anonymous TypeToken subclass keeps the generic List<ModMods26aps> type so Gson
        // builds ModMods26aps objects instead of generic maps.
        val mods26aps = Gson().fromJson<List<ModMods26aps>>(
                loadJSONFromAssetMods26aps(requireContext()),
                object : TypeToken<List<ModMods26aps>>() {

                }.type
        ).toMutableList()
        return mods26aps
    }


    /**
     * Declared inner so getItem can read positionListMods26aps from the enclosing fragment.
     */
    private inner class ScreenSlidePagerAdapterMods26aps(fmMods26aps: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fmMods26aps, behavior) {
        var NUM_PAGESMods26aps = behavior
        override fun getCount(): Int {
            return NUM_PAGESMods26aps
        }

        override fun getItem(position: Int): Fragment {
            // Each page gets the mod's list index plus its own page index.
            return ImageFragmentMods26aps(positionListMods26aps, position)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) =
                DetailFragmentMods26aps(

                ).apply {
                    arguments = Bundle().apply {
                        putInt(POSITIONMods26aps, position)
                    }
                }
    }
}
