package faf.congregate.totem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

class SecondFragmentMods26aps : Fragment() {
    lateinit var recyclerViewMods26aps: RecyclerView
    var modsListMods26aps: MutableList<ModMods26aps> = LinkedList()
    var checkMods26aps = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_choice_mods26aps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is reloaded from Paper on every view creation, so items removed elsewhere
        // vanish when returning here.
        modsListMods26aps = SelectedDBMods26aps.getModsMods26aps()
        recyclerViewMods26aps = requireView().findViewById(R.id.recyclerView_mods26aps)
        setAdapterEnMods26aps(modsListMods26aps)
        checkMods26aps = true
        // The saved value is a pixel offset from computeVerticalScrollOffset, not an item index,
        // so it is used here as a scroll distance from the top.
        recyclerViewMods26aps.smoothScrollBy(0, atonement.selectedPositionMods26aps)
        requireView().findViewById<TextView>(R.id.txtMods_mods26aps).setOnClickListener {
            findNavController().navigate(R.id.action_twoFragment_to_oneFragment)
        }
        // The super call comes last, after the list, adapter and click listener are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    fun setAdapterEnMods26aps(modsListMods26aps: MutableList<ModMods26aps>) {
        val context = requireContext()
        val adapter = FavoritesAdapterMods26aps(
            context,
            modsListMods26aps,
            findNavController()
        )
        // Scroll state is restored only once the adapter holds items, so an empty favorites list
        // does not consume the saved position.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewMods26aps.adapter = adapter
        recyclerViewMods26aps.layoutManager = manager
        // The list starts at the top; onViewCreated then scrolls it down by the stored pixel offset.
        recyclerViewMods26aps.scrollToPosition(0)
    }

    override fun onPause() {
        // Saved in onPause so the offset survives navigating away and the fragment view being
        // rebuilt.
        atonement.selectedPositionMods26aps = recyclerViewMods26aps.computeVerticalScrollOffset()
        super.onPause()
    }
}
