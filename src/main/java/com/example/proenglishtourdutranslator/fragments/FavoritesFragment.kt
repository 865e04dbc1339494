/*
 * Lists the saved favourites in favList. It rebuilds both the list and its adapter from DBManager
 * on every onResume, so entries changed on the detail screen are current on return. A tap opens
 * FavoriteDetailActivity with the tapped entry through the shared openDetail helper, and showTitle
 * sets the toolbar.
 */
package com.example.proenglishtourdutranslator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.proenglishtourdutranslator.activities.FavoriteDetailActivity
import com.example.proenglishtourdutranslator.adapter.FavoritesListAdapter
import com.example.proenglishtourdutranslator.dbhelper.DBManager
import com.zenvitia.android.meditation.interface_.OnAdapterItemClickListener
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentFavouriteBinding

/**
 * Saved: the favourites, read again on every resume so that changes made on the detail screen
 * show on return.
 */
class FavoritesFragment : Fragment() {
    private lateinit var binding: FragmentFavouriteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteBinding.inflate(inflater)
        // Uses the view's lifecycle, not the fragment's, because the fragment can outlive its
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showTitle(R.string.favs)
        val favorites = DBManager(requireContext()).getAllFavorites()
        binding.favList.adapter = FavoritesListAdapter(favorites, object : OnAdapterItemClickListener {
            override fun onAdapterItemClick(position: Int) {
                // Indexes the same list the adapter was built from, so a position always matches
                // the row shown until the next resume replaces both.
                openDetail(FavoriteDetailActivity::class.java, favorites[position])
            }
        })
    }
}
