/*
 * Home screen fragment that shows a grid of nine menu cells. A tap either navigates, opens an
 * activity, launches an external intent or shows a daily-notification setting dialog. onAttach
 * stores the host as HomeActivity, onCreate opens the app preferences, onCreateView inflates the
 * binding, and onViewCreated builds the grid adapter, so they must run in that order.
 * categoryName, categoryImage and the when branches in populateList all share one index order. The
 * notification choice is kept as an int in the shared preferences.
 */
package com.example.proenglishtourdutranslator.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.ACTION_VIEW
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.proenglishtourdutranslator.activities.AboutUsActivity
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.adapter.MyAdapter
import com.example.proenglishtourdutranslator.util.Constants
import com.zenvitia.android.meditation.interface_.OnAdapterItemClickListener
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentNewIndexBinding

class NewIndexFragment : Fragment() {
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNewIndexBinding
    /**
     * Set in onAttach. onResume relies on it being the HomeActivity host.
     */
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
     /**
      * Passed with the permission request and compared in onRequestPermissionsResult to recognise
      * that request's answer.
      */
     private val PERMISSION_REQUEST_CODE = 101

    /**
     * Stays null until onCreate. showNotificationDialog dereferences it with !!, so it must not
     * run earlier.
     */
    var preferences: SharedPreferences? = null
    /**
     * Index order here is the menu contract: position 0 is Translator and position 8 is
     * Notification. Reordering needs the same change in categoryImage and in the click handler.
     */
    var categoryName: Array<String> = arrayOf(
        "Translator",
        "Saved",
        "History",
        "About Us",
        "Rate Us",
        "Share",
        "Other Apps",
        "Privacy Policy",
        "Notification"
    )
      /**
       * Icon for each cell, at the same index as its name in categoryName.
       */
      var categoryImage: IntArray = intArrayOf(
        R.drawable.translate,
        R.drawable.favorites,
        R.drawable.history,
        R.drawable.nav_about,
        R.drawable.nav_rate_us,
        R.drawable.nav_share,
        R.drawable.nav_more,
        R.drawable.nav_privacy,
        R.drawable.notification

    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the private preferences file named by Constants.APPPREF. The notification dialog
        // reads and writes it.
        preferences = requireContext().getSharedPreferences(Constants.APPPREF, Context.MODE_PRIVATE)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewIndexBinding.inflate(inflater)
        // Ties data-binding updates to the view's lifecycle, so they stop when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding.listView already exists when the adapter is
        // attached.
        populateList()

    }
    /**
     * Runs on every return to this screen. It resets the toolbar title to the app name and removes
     * the Up arrow that another screen may have set.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as HomeActivity).setToolBarTitle(getString(R.string.app_name))
        (mActivity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
    //Creates grid view using recyclerview
    private fun populateList() {
        // A fresh adapter and listener are built each time the view is created. The position
        // received is the cell index from categoryName.
        binding.listView.adapter = MyAdapter(categoryName, categoryImage, object :
            OnAdapterItemClickListener {
            override fun onAdapterItemClick(position: Int) {
                when (position) {
                    // Index 0 follows the nav graph action actionIndexFragmentToNewIndexFragment.
                    0 -> {
                        val directions =
                            NewIndexFragmentDirections.actionIndexFragmentToNewIndexFragment()
                        findNavController().navigate(directions)
                    }

                    1 -> {
                        val directions =
                            NewIndexFragmentDirections.actionIndexFragmentToFavoriteFragment()
                        findNavController().navigate(directions)
                    }

                    2 -> {
                        val directions =
                            NewIndexFragmentDirections.actionIndexFragmentToRecentsFragment()
                        findNavController().navigate(directions)
                    }
                    3 ->{
                        val intent = Intent(context, AboutUsActivity::class.java)
                        startActivity(intent)
                    }
                    4 ->{
                        rateApp()
                    }
                    5->{
                        // Message is the share_message text with the store details URL and this
                        // app's package name appended after id=.
                        val appMessage =
                            (resources.getString(R.string.share_message)
                                    + "https://play.google.com/store/apps/details?id="
                                    + context!!.packageName)
                        shareApp(appMessage)
                    }
                    6->{
                        moreApps()
                    }
                    7->{
                        privacyPolicy()
                    }
                    8->{
                        showNotificationDialog()

                    }


                }
            }

        })
    }

    fun rateApp() {
        startActivity(
            Intent(
                ACTION_VIEW,
                Uri.parse("market://details?id=" + requireContext().packageName)
            )
        )
    }

    /**
     * Opens a market search for the publisher name given in the query string.
     */
    fun moreApps() {
        startActivity(
            Intent(
                ACTION_VIEW,
                Uri.parse("market://search?q=pub:Sample Publisher")
            )
        )
    }

    /**
     * Sends plain text, with the app name as the subject. createChooser makes the system show the
     * app picker every time rather than reusing a default handler.
     */
    fun shareApp(appMessage: String) {
        val sharingIntent = Intent(ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(EXTRA_SUBJECT, resources.getString(R.string.app_name))
        sharingIntent.putExtra(EXTRA_TEXT, appMessage)
        startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    /**
     * Opens the policy page in whatever app handles http links.
     */
    fun privacyPolicy() {
        startActivity(
            Intent(
                ACTION_VIEW,
                Uri.parse("http://publisher.example/privacy-policy.html")
            )
        )
    }

    /**
     * The stored status (1 when the key is unset) preselects an item in the list. The one-element
     * array is a mutable cell that the selection callback writes and the OK handler reads. The
     * value is saved only on OK; Cancel or dismissing leaves it unchanged. Example: stored 1, user
     * picks item 0, taps OK, and 0 is written.
     */
    fun showNotificationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val title = resources.getString(R.string.dailyNotification)
        val itemPos = intArrayOf(preferences!!.getInt(Constants.NOTIFICATION_STATUS, 1))
        builder.setCancelable(true)
        // Items come from R.array.multichoiceItems. The checked index equals the stored status, so
        // item 0 means status 0 and item 1 means status 1.
        builder.setTitle(title)
            .setSingleChoiceItems(R.array.multichoiceItems, itemPos[0]) { dialog, which ->
                itemPos[0] = which
            }.setPositiveButton("OK") { dialog, which ->
                when (itemPos[0]) {
                    // Only indexes 0 and 1 are written back. A selection of any other index saves
                    // nothing.
                    1 -> {
                        val edit = preferences!!.edit()
                        edit.putInt(Constants.NOTIFICATION_STATUS, 1)
                        edit.apply()
                    }
                    0 -> {
                        val edit = preferences!!.edit()
                        edit.putInt(Constants.NOTIFICATION_STATUS, 0)
                        edit.apply()
                    }
                }
            }.setNegativeButton("Cancel") { dialog, which ->

            }
        builder.show()
    }

    /**
     * Keeps the context and casts it to HomeActivity. Attaching to any other host throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as HomeActivity

    }

    /**
     * On API 33 and above, returns true only when both READ_PHONE_STATE and POST_NOTIFICATIONS are
     * granted. Below API 33 it checks READ_PHONE_STATE alone.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val iResult1 = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )
            val iResult2 = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            iResult1 == PackageManager.PERMISSION_GRANTED && iResult2 == PackageManager.PERMISSION_GRANTED
        } else {
            val iResult = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )
            iResult == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Requests only POST_NOTIFICATIONS, through the host activity, tagged with
     * PERMISSION_REQUEST_CODE.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Acts only on this fragment's request code and looks only at the first result. An empty
     * result array, as when the request is interrupted, does nothing. If granted, the dialog is
     * shown before the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    showNotificationDialog()
                    Toast.makeText(requireContext(), "Permission Granted.", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(requireContext(), "Permission Denied.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
