/*
 * Lists the recent translations from DBManager in recentList, rebuilding on every resume, and
 * opens RecentDetailActivity on a tap. It also defines two Fragment extensions shared with
 * FavoritesFragment. showTitle writes HomeActivity's custom toolbar title and shows its up arrow.
 * openDetail starts a detail screen carrying the entry's word, translation and direction as
 * extras.
 */
package com.example.proenglishtourdutranslator.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.activities.RecentDetailActivity
import com.example.proenglishtourdutranslator.adapter.RecentListAdapter
import com.example.proenglishtourdutranslator.datamodel.TranslationModel
import com.example.proenglishtourdutranslator.dbhelper.DBManager
import com.zenvitia.android.meditation.interface_.OnAdapterItemClickListener
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentRecentBinding

/**
 * History: the recent translations, read again on every resume.
 */
class RecentsFragment : Fragment() {
    private lateinit var binding: FragmentRecentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showTitle(R.string.recent_words)
        // A new DBManager is used on each resume; reading again here makes entries added since the
        // last visit appear.
        val recents = DBManager(requireContext()).getAllRecents()
        binding.recentList.adapter = RecentListAdapter(recents, object : OnAdapterItemClickListener {
            override fun onAdapterItemClick(position: Int) {
                // The captured recents list is indexed, so the position and the entry cannot
                // disagree with the adapter's rows.
                openDetail(RecentDetailActivity::class.java, recents[position])
            }
        })
    }
}

/**
 * Sets HomeActivity's toolbar title, with the up arrow back to the home grid.
 */
internal fun Fragment.showTitle(@StringRes title: Int) {
    // Throws ClassCastException if the host is not HomeActivity, so these fragments only work
    // inside it.
    val homeActivity = requireActivity() as HomeActivity
    homeActivity.setToolBarTitle(getString(title))
    // The up arrow is turned on each time because HomeActivity leaves it to the fragments.
    homeActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/**
 * Opens a detail screen with the extras it reads: the word, its translation and its direction.
 */
internal fun Fragment.openDetail(screen: Class<*>, model: TranslationModel) {
    // isurdu carries model.language, true when the word is Urdu and the translation English; the
    // keys word, translation_db and isurdu are the names the detail screens look up.
    startActivity(
        Intent(requireContext(), screen)
            .putExtra("word", model.word)
            .putExtra("translation_db", model.translation)
            .putExtra("isurdu", model.language)
    )
}
