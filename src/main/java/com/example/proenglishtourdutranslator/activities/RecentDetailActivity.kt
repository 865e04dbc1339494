/*
 * Shows one saved translation passed in through the intent extras "word", "isurdu" and
 * "translation_db", and lets the user copy it, share it, toggle it as a favorite and hear either
 * side read aloud. Speech starts in speak(text, code), which looks for an installed locale and
 * either reads with the TextToSpeech engine through speakOut or fetches audio online into a
 * MediaPlayer behind a loading dialog. Both audio paths share the playing flag, which blocks
 * overlapping playback until a callback clears it. onCreate must build the loading dialog and the
 * engine before any speaker tap, and onPause and onDestroy stop and free both players.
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
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.ActivityRecentDetailBinding
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

class RecentDetailActivity : AppCompatActivity(), View.OnClickListener, TextToSpeech.OnInitListener {
    private lateinit var binding: ActivityRecentDetailBinding


    private var wordToTranslate: String? = null
    /**
     * Starts false each time the screen opens, so the first tap on the toolbar image always adds a
     * favorite, and later taps alternate between delete and add.
     */
    private var isFav = false
    private var isTTSReady = false
    private var isUrdu = false
    /**
     * Copy of isUrdu that decides speech languages: when true the top text is spoken as "ur" and
     * the bottom as "en", otherwise the reverse.
     */
    private var language = false
    private var textToSpeech: TextToSpeech? = null

    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Set true while either the TTS engine or the MediaPlayer is producing audio; speakOut and
     * fetchTranslationOnline return early while it is set.
     */
    private var playing = false
    /**
     * Built in initializeLoadingDialog during onCreate; speak and fetchTranslationOnline use it,
     * so it must exist before the first speaker tap.
     */
    private lateinit var loadingAlert: AlertDialog
    private lateinit var alertMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Engine setup finishes asynchronously and reports through onInit.
        textToSpeech = TextToSpeech(this, this, Constants.SPEECH_ENGINE)
        wordToTranslate = intent.getStringExtra("word")
        isUrdu = intent.getBooleanExtra("isurdu", false)
        language = isUrdu
        initializeViews()
        // initializeAds checks the connection again and hides the banner only if the load fails.
        if (isNetworkConnected(this)) initializeAds()
    }

    override fun onResume() {
        super.onResume()
        binding.toolBarTitle.setText(R.string.recent_words)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns false even though the back press was handled here.
                onBackPressed()
                false
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initializeViews() {
        // Urdu text is right-aligned and English left-aligned, so the two boxes swap alignment and
        // labels with the direction.
        if (isUrdu) {
            binding.editTextTop.gravity = Gravity.RIGHT
            binding.textViewBottom.gravity = Gravity.LEFT
            binding.labelTop.text = "Urdu"
            binding.labelBottom.text = "English"
        } else {
            binding.editTextTop.gravity = Gravity.LEFT
            binding.textViewBottom.gravity = Gravity.RIGHT
            binding.labelTop.text = "English"
            binding.labelBottom.text = "Urdu"
        }
        binding.editTextTop.setText(wordToTranslate)
        binding.textViewBottom.setText(intent.getStringExtra("translation_db"))
        // The dialog is built before listeners are attached, so no speaker tap can reach the
        // lateinit fields before they are set.
        initializeLoadingDialog()
        setButtonListeners()
    }

    override fun onInit(status: Int) {
        isTTSReady = status == TextToSpeech.SUCCESS
    }

    override fun onPause() {
        super.onPause()
        if (textToSpeech?.isSpeaking == true) textToSpeech?.stop()
        // MediaPlayer.stop does not trigger the completion listener, so the flag is cleared here
        // by hand.
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.stop()
            playing = false
        }
    }

    override fun onDestroy() {
        // Frees the engine and the player; both were only stopped in onPause.
        textToSpeech?.shutdown()
        mMediaPlayer?.release()
        super.onDestroy()
    }

    private fun initializeLoadingDialog() {
        loadingAlert = AlertDialog.Builder(this).create()
        val dialogView = layoutInflater.inflate(R.layout.layout_loading_dialog, null)
        alertMessage = dialogView.findViewById(R.id.msg_tv)
        loadingAlert.setView(dialogView)
        // Keeps the dialog open on outside taps; only the player callbacks or the early returns
        // dismiss it.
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

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolBar_image -> markFavorite()
            R.id.copy_top -> copyToClipboard(wordToTranslate.toString())
            R.id.copy_bottom -> copyToClipboard(binding.textViewBottom.text.toString())
            // trimIndent leaves two lines, the word followed by its translation.
            R.id.share -> shareDetail(
                """
                    ${wordToTranslate}
                    ${binding.textViewBottom.text}
                    """.trimIndent()
            )

            R.id.speaker_top -> when {
                binding.editTextTop.text.toString().isEmpty() -> Toast.makeText(
                    this,
                    "Type something in order to listen", Toast.LENGTH_SHORT
                ).show()

                // With an Urdu source, tapping the top speaker passes "ur" to speak; an English
                // source passes "en".
                language -> speak(binding.editTextTop.text.toString(), "ur")
                else -> speak(binding.editTextTop.text.toString(), "en")
            }

            R.id.speaker_bottom -> when {
                binding.textViewBottom.text.toString().isEmpty() -> Toast.makeText(
                    this,
                    "Type something in order to listen", Toast.LENGTH_SHORT
                ).show()

                // The bottom box holds the other language, so the codes are the reverse of the top
                // speaker's.
                language -> speak(binding.textViewBottom.text.toString(), "en")
                else -> speak(binding.textViewBottom.text.toString(), "ur")
            }
        }
    }

    /**
     * Builds a TranslationModel from the word, the shown translation and the direction, then
     * deletes or adds it through a new DBManager, flipping the icon to match.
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
        // The clip label is fixed; only the text matters for pasting.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Text copied to clipboard.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends the body as plain text with the app name as subject, and lets the user pick the target
     * app from a chooser.
     */
    fun shareDetail(body: String?) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        sendIntent.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(sendIntent, "Share via"))
    }


    // Falls back to online audio when no local TTS voice supports the language
    private fun speak(textToSpeak: String, languageCode: String) {
        // The value stays LANG_MISSING_DATA when no installed locale matches, which sends the
        // request to the online path.
        var result = TextToSpeech.LANG_MISSING_DATA
        // Matches only the language part of each locale, for example "ur_PK" splits to "ur"; the
        // first match sets the engine language and ends the search.
        for (locale in Locale.getAvailableLocales()) {
            if (languageCode != locale.toString().split("_")[0]) continue
            result = textToSpeech?.setLanguage(locale)!!
            break
        }
        // Any other result means a local voice can speak the text.
        if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) if (isNetworkConnected(this)) {
            alertMessage.text = getString(R.string.fetching_audio)
            loadingAlert.show()
            fetchTranslationOnline(languageCode, textToSpeak)
        } else Toast.makeText(this, "Internet not connected.", Toast.LENGTH_SHORT)
            .show() else speakOut(textToSpeak)
    }

    private fun speakOut(text: String) {
        // Ignores new requests while audio is playing. The flag is cleared in onDone, onStop or
        // onError, when the online player completes, or when onPause stops it.
        if (playing) return
        // Cuts off any earlier utterance before the listener is replaced and the new text is
        // queued.
        textToSpeech?.stop()
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {}
            override fun onDone(utteranceId: String) {
                playing = false
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                playing = false
            }

            override fun onError(utteranceId: String, errorCode: Int) {
                super.onError(utteranceId, errorCode)
            }

            override fun onStop(utteranceId: String, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
                playing = false
            }

            override fun onAudioAvailable(utteranceId: String, audio: ByteArray) {
                super.onAudioAvailable(utteranceId, audio)
            }
        })
        // Set before speaking so a second tap during the utterance is ignored.
        playing = true
        speak(text)
    }

    private fun speak(text: String) {
        try {
            // QUEUE_FLUSH drops anything still queued; the utterance id is the activity's hash,
            // the same for every call.
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, hashCode().toString())
        } catch (e: Exception) {
            Log.e("IndexFragment", e.message!!)
        }
    }

    private fun fetchTranslationOnline(lang: String, wordToSpeak: String) {
        // The same flag guards both audio paths, so a TTS utterance in progress blocks fetching
        // online audio. The loading dialog that speak showed is then closed.
        if (playing) {
            loadingAlert.dismiss()
            return
        }
        try {
            // Text is URL-encoded into the query, so "how are you" becomes "how+are+you", and the
            // language code selects the voice.
            val url =
                "https://translate.google.com/translate_tts?ie=UTF-8&tl=" + lang + "&client=tw-ob&q=" +
                    URLEncoder.encode(wordToSpeak, "UTF-8")
            // Frees any player from an earlier fetch before a new one is created for this URL.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mMediaPlayer?.setDataSource(url)
            // Preparation runs in the background; the listeners below receive its result.
            mMediaPlayer?.prepareAsync()
            // Audio starts only once the stream is prepared, and playing is set at that point.
            mMediaPlayer?.setOnPreparedListener { mp: MediaPlayer? ->
                loadingAlert.dismiss()
                mp?.start()
                playing = true
            }
            // Returning true marks the error as handled, so the completion listener is not called
            // for it.
            mMediaPlayer?.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
                loadingAlert.dismiss()
                Toast.makeText(this, "Audio not available", Toast.LENGTH_SHORT).show()
                true
            }
            // Clears the flag after online audio ends normally, allowing the next speaker tap.
            mMediaPlayer?.setOnCompletionListener {
                playing = false
            }
        } catch (e: IOException) {
            // Thrown by setDataSource; the dialog is closed so it does not stay on screen.
            loadingAlert.dismiss()
            Log.e("IndexFragment", e.message!!)
        }
    }

    private fun initializeAds() {
        val adview = binding.adViewRecentDetail
        if (isNetworkConnected(this)) {
            adview.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            adview.loadAd(adRequest)
        } else {
            adview.visibility = View.VISIBLE
        }
        // The banner stays visible until a load fails, which hides it.
        adview.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                adview.visibility = View.GONE
            }
        }
    }


}
