/*
 * Shows one saved translation pair passed in through intent extras, and lets the user hear either
 * side, copy it, share both sides, or toggle whether the pair stays saved. onCreate reads the
 * word, the translation and the direction flag, then initializeViews lays out the two panes and
 * sends every button tap to onClick. Speech first tries the device text-to-speech engine; when no
 * matching locale is found or the engine rejects it, audio is streamed from an online endpoint
 * through a MediaPlayer while a loading dialog is shown. Both audio paths share the playing flag,
 * which blocks new playback until the current audio ends, and onPause stops audio while onDestroy
 * frees both players.
 */
package com.example.proenglishtourdutranslator.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.proenglishtourdutranslator.datamodel.TranslationModel
import com.example.proenglishtourdutranslator.dbhelper.DBManager
import com.example.proenglishtourdutranslator.util.Constants
import com.example.proenglishtourdutranslator.util.isNetworkConnected
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityFavoriteDetailBinding
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

class FavoriteDetailActivity : AppCompatActivity(), View.OnClickListener,
    TextToSpeech.OnInitListener {

    private lateinit var binding: ActivityFavoriteDetailBinding
    private lateinit var alertMessage: TextView
    /**
     * True when the saved word is Urdu; it decides pane alignment, the labels and the direction
     * stored in the favorite record.
     */
    private var isUrdu = false
    /**
     * Copy of isUrdu that the speaker buttons read to choose "ur" or "en" for each pane.
     */
    private var language = false
    private var wordToTranslate: String? = null
    /**
     * Shared by the text-to-speech and MediaPlayer paths; set when audio starts and cleared by
     * their finish or stop callbacks.
     */
    private var playing = false
    /**
     * Starts true because the pair shown here is already a favorite; markFavorite flips it on each
     * tap.
     */
    private var isFav = true
    private var textToSpeech: TextToSpeech? = null
    private var isTTSReady = false
    private lateinit var loadingAlert: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The engine starts asynchronously and reports its result through onInit on this activity.
        textToSpeech = TextToSpeech(this, this, Constants.SPEECH_ENGINE)
        // Missing extras give a null word and false for the direction flag.
        wordToTranslate = intent.getStringExtra("word")
        isUrdu = intent.getBooleanExtra("isurdu", false)
        language = isUrdu
        initializeViews()
        if (isNetworkConnected(this)) {
            initializeAds()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.toolBarTitle.setText(R.string.favorite)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun initializeViews() {
        // Urdu is written right to left, so its pane is right-aligned; with isUrdu true the top
        // pane is right-aligned Urdu and the bottom is left-aligned English.
        if (isUrdu) {
            binding.editTextTop.setGravity(Gravity.RIGHT)
            binding.textViewBottom.setGravity(Gravity.LEFT)
            binding.labelTop.text = "Urdu"
            binding.labelBottom.text = "English"
        } else {
            binding.editTextTop.setGravity(Gravity.LEFT)
            binding.textViewBottom.setGravity(Gravity.RIGHT)
            binding.labelTop.text = "English"
            binding.labelBottom.text = "Urdu"
        }
        binding.editTextTop.setText(wordToTranslate)
        // The translation comes only from the "translation_db" extra; nothing is translated again
        // on this screen.
        binding.textViewBottom.setText(intent.getStringExtra("translation_db"))
        initializeLoadingDialog()
        setButtonListeners()
    }

    override fun onInit(status: Int) {
        isTTSReady = status == TextToSpeech.SUCCESS
    }

    override fun onPause() {
        super.onPause()
        // The utterance listener's onStop callback clears playing, so it is not reset here.
        if (textToSpeech != null && textToSpeech!!.isSpeaking) {
            textToSpeech!!.stop()
        }
        // playing is cleared directly after stopping the player so a later tap can start audio
        // again.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer!!.stop()
            playing = false
        }
    }

    override fun onDestroy() {
        textToSpeech?.shutdown()
        mMediaPlayer?.release()
        super.onDestroy()
    }

    private fun initializeLoadingDialog() {
        // Built once and reused for every online fetch; speak sets the message text before showing
        // it.
        loadingAlert = AlertDialog.Builder(this).create()
        val view = layoutInflater.inflate(R.layout.layout_loading_dialog, null)
        alertMessage = view.findViewById(R.id.msg_tv)
        loadingAlert.setView(view)
        // Taps outside the dialog don't close it while audio is loading.
        loadingAlert.setCanceledOnTouchOutside(false)
    }

    private fun setButtonListeners() {
        binding.toolBarImage.setOnClickListener(this)
        binding.speakerTop.setOnClickListener(this)
        binding.speakerBottom.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.copyTop.setOnClickListener(this)
        binding.copyBottom.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.toolBar_image -> markFavorite()
            R.id.speaker_top -> {
                // An empty pane shows a hint instead of calling speak with empty text.
                if (binding.editTextTop.text.toString().length == 0) {
                    Toast.makeText(this, "Type something in order to listen", Toast.LENGTH_SHORT)
                        .show()
                } else if (language) {
                    speak(binding.editTextTop.text.toString(), "ur")
                } else {
                    speak(binding.editTextTop.text.toString(), "en")
                }
            }
            R.id.speaker_bottom -> {
                if (binding.textViewBottom.text.toString().length == 0) {
                    Toast.makeText(this, "Type something in order to listen", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    if (language) {
                        speak(binding.textViewBottom.text.toString(), "en")
                    } else {
                        speak(binding.textViewBottom.text.toString(), "ur")
                    }
                }
            }
            // Copies the word received by intent, not whatever the top field currently holds.
            R.id.copy_top -> copyToClipboard(wordToTranslate.toString())
            R.id.copy_bottom -> copyToClipboard(binding.textViewBottom.text.toString())
            // trimIndent leaves two lines, the word on the first and the translation on the
            // second.
            R.id.share -> shareDetail(
                """
                    ${wordToTranslate}
                    ${binding.textViewBottom.text}
                    """.trimIndent()
            )
        }
    }

    /**
     * Each tap rebuilds a TranslationModel from the current word, translation and direction and
     * either deletes or adds it; for example, the first tap sets isFav to false, shows the hollow
     * icon and deletes the row, and a second tap adds it back with the filled icon.
     */
    fun markFavorite() {
        if (isFav) {
            isFav = !isFav
            binding.toolBarImage.setImageResource(R.drawable.fav_hollow)
            val translationModel = TranslationModel()
            translationModel.word = wordToTranslate
            translationModel.translation = binding.textViewBottom.text.toString()
            translationModel.language = isUrdu
            DBManager(this).deleteFavorite(translationModel)
        } else {
            isFav = !isFav
            binding.toolBarImage.setImageResource(R.drawable.fav_filled)
            val translationModel = TranslationModel()
            translationModel.word = wordToTranslate
            translationModel.translation = binding.textViewBottom.text.toString()
            translationModel.language = isUrdu
            DBManager(this).addFavorite(translationModel)
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Text copied to clipboard.", Toast.LENGTH_SHORT).show()
    }

    fun shareDetail(sharedText: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        // The app name is used as the subject, and the chooser lets the user pick the target app.
        val shareSub: String = resources.getString(R.string.app_name)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
        startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    // Uses the first installed locale matching the language code; falls back to online audio if unsupported.
    private fun speak(textToSpeak: String, languageCode: String) {
        // Starts at LANG_MISSING_DATA, so a language code with no matching installed locale takes
        // the online audio path.
        var languageStatus = TextToSpeech.LANG_MISSING_DATA
        for (locale in Locale.getAvailableLocales()) {
            // Takes the language part of the locale string, so "ur_PK" yields "ur", and stops at
            // the first match.
            if (languageCode == locale.toString().split("_")[0]) {
                languageStatus = textToSpeech?.setLanguage(locale)!!
                break
            }
        }
        // Any other status from setLanguage, such as available or country-available, goes straight
        // to the device engine.
        if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (isNetworkConnected(this)) {
                alertMessage.text = getString(R.string.fetching_audio)
                loadingAlert.show()
                fetchTranslationOnline(languageCode, textToSpeak)
            } else
                Toast.makeText(this, "Internet not connected.", Toast.LENGTH_SHORT).show()
        } else {
            speakOut(textToSpeak)
        }
    }

    private fun speakOut(text: String) {

        // playing is cleared when the utterance is done, stopped or failed, so taps during an
        // utterance are ignored rather than restarting it.
        if (playing) return
        // Any earlier utterance is stopped before its listener is replaced.
        textToSpeech?.stop()

        // The listener is replaced on every call; onDone, onStop and onError clear playing.
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onAudioAvailable(utteranceId: String?, audio: ByteArray?) {
                super.onAudioAvailable(utteranceId, audio)
            }

            override fun onStart(utteranceId: String?) {

            }

            override fun onDone(utteranceId: String?) {
                playing = false
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                playing = false
            }

            override fun onError(utteranceId: String?, errorCode: Int) {
                super.onError(utteranceId, errorCode)
            }

            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
                playing = false
            }
        })
        // Set before speaking so that the done, stop or error callbacks always find it true and
        // can clear it.
        playing = true
        speak(text)
    }

    private fun speak(text: String) {

        try {
            // QUEUE_FLUSH drops anything queued; the utterance id is the activity's hash code, so
            // every call reuses the same id.
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, hashCode().toString())
        } catch (e: Exception) {
            // Failures are only logged, so playing may stay set until one of the listener
            // callbacks fires.
            Log.e("IndexFragment", e.message!!)
        }
    }

    private var mMediaPlayer: MediaPlayer? = null

    private fun fetchTranslationOnline(lang: String, wordToSpeak: String) {
        // Skips the request while earlier audio is still flagged as playing, so two sources never
        // overlap; the loading dialog that speak showed is closed.
        if (playing) {
            loadingAlert.dismiss()
            return
        }
        try {
            // The language code fills the tl parameter, and the text is URL-encoded as UTF-8 so
            // spaces and Urdu script survive in the query.
            val uri =
                "https://translate.google.com/translate_tts?ie=UTF-8&tl=$lang&client=tw-ob&q=" +
                        URLEncoder.encode(wordToSpeak, "UTF-8")
            // The previous player is released before being replaced, so only one is held at a
            // time.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer().apply {

                setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                setDataSource(uri)

            }.also {
                // Preparation runs asynchronously; playback starts only in the prepared callback
                // below.
                it.prepareAsync()
                // Once audio is ready the dialog closes, playback starts and playing is set, which
                // blocks further fetches until completion.
                it.setOnPreparedListener { mediaPlayer ->
                    loadingAlert.dismiss()
                    mediaPlayer?.start()
                    playing = true
                }

                // Returning true marks the error as handled, so the completion listener is not
                // called for this failure.
                it.setOnErrorListener { _, _, _ ->
                    loadingAlert.dismiss()
                    Toast.makeText(this, "Audio not available", Toast.LENGTH_SHORT).show()
                    true
                }

                it.setOnCompletionListener { playing = false }
            }
        } catch (ex: IOException) {
            loadingAlert.dismiss()
            Log.e("IndexFragment", ex.message!!)
        }
    }

    /**
     * Loads a banner when connected and hides the view if loading fails; onCreate calls this only
     * when a network is present.
     */
    private fun initializeAds() {
        val mAdView = binding.adViewFavDetail
        if (isNetworkConnected(this)) {
            mAdView.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        } else {
            mAdView.visibility = View.VISIBLE
        }
        // The listener is attached after loadAd, and a failure hides the view so it takes no
        // layout space.
        mAdView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mAdView.visibility = View.GONE
            }
        }
    }

}
