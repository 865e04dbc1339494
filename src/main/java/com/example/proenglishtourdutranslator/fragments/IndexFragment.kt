/*
 * Runs a two-way English–Urdu translator screen where text is typed, dictated, or entered on a
 * custom Urdu keyboard. Translation runs through a TaskRunner with a TranslatorTask, whose
 * callbacks show a shared loading dialog, write the result, and save it as a recent entry through
 * DBManager. The language flag sets the labels, text gravity, hints, the speech recognition
 * language, the code pair passed to translate, and the voice each speak button uses. Speech uses
 * the TextToSpeech engine when a device locale matches, and otherwise streams audio into a
 * MediaPlayer. The shared playing flag blocks overlapping playback. Interstitial ads load only
 * when the device is online, and a new one is loaded after each dismissal.
 */
package com.example.proenglishtourdutranslator.fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.example.proenglishtourdutranslator.activities.HomeActivity
import com.example.proenglishtourdutranslator.customkeyboard.CustomUrduKeyboard
import com.example.proenglishtourdutranslator.customkeyboard.SearchListener
import com.example.proenglishtourdutranslator.datamodel.TranslationModel
import com.example.proenglishtourdutranslator.dbhelper.DBManager
import com.example.proenglishtourdutranslator.util.Constants
import com.example.proenglishtourdutranslator.util.TaskRunner
import com.example.proenglishtourdutranslator.util.TranslatorTask
import com.example.proenglishtourdutranslator.util.isNetworkConnected
import com.example.proenglishtourdutranslator.util.setCustomKeyboardVisibility
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding.FragmentIndexBinding
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

/**
 * Acts as the click listener for every button, the TTS init listener, and the SearchListener
 * handed to the custom keyboard; its searchResult does nothing.
 */
class IndexFragment : Fragment(), View.OnClickListener, TextToSpeech.OnInitListener, SearchListener {
    //region Properties
    private lateinit var binding: FragmentIndexBinding
    /**
     * false means English input translated to Urdu; true means Urdu input translated to English.
     * Only the switch_lang button toggles it, and it lives on the fragment instance, so a
     * recreated view keeps the last direction.
     */
    private var language = false
    private var textToSpeech: TextToSpeech? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var isTTSReady = false
    /**
     * Decides in markFavorite whether the next tap adds or deletes the current pair; clearFields
     * resets it to false.
     */
    private var isFav = false
    private lateinit var mActivity: Activity
    /**
     * Shared by TTS speech and streamed audio, so neither path starts while the other is marked as
     * playing.
     */
    private var playing = false
    /**
     * Stays null until a load succeeds, and is set back to null after the ad is dismissed or fails
     * to show, so translate shows each loaded ad at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var mContext: Context
    private var mCustomKeyboard: CustomUrduKeyboard? = null
    /**
     * Assigned only in showKeyBoard, so hideEngKeyboard is a no-op until the user first switches
     * back to English input.
     */
    private var imm: InputMethodManager? = null
    private lateinit var loadingAlert: AlertDialog
    private lateinit var alertMessage: TextView

    /**
     * Registered in init because registerForActivityResult has to be called before the fragment is
     * created; registering it later in the lifecycle throws.
     */
    private lateinit var speakDialogLauncher: ActivityResultLauncher<Intent>

    //endregion
    //region Constructors
    init {
        // On RESULT_OK the first recognition alternative is used. It is appended after a space to
        // any existing input, so existing "good" plus spoken "morning" becomes "good morning".
        this.speakDialogLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val resultList: ArrayList<String>? =
                    data?.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS
                    )
                resultList?.let {
                    var result: String = it[0]
                    if (binding.editTextenter.text.toString().isNotEmpty()) {
                        result =
                            binding.editTextenter.text.toString() + " " + result
                    }
                    binding.editTextenter.setText(result)
                }
            }
        }
    }
    //endregion
    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is already set here, because onAttach always runs before onCreate. Engine setup
        // is asynchronous, and onInit reports the outcome. Constants.SPEECH_ENGINE is passed as
        // the engine package to use.
        textToSpeech = TextToSpeech(mContext, this, Constants.SPEECH_ENGINE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //DataBinding
        binding = FragmentIndexBinding.inflate(inflater)
        // Lets data-bound views observe LiveData for as long as the view lifecycle lasts.
        binding.lifecycleOwner = viewLifecycleOwner
        // Builds the keyboard against the host activity with the keyboard view id and the qwerty
        // layout. This fragment is passed as its SearchListener.
        mCustomKeyboard = CustomUrduKeyboard(
            this.activity as Activity,
            R.id.keyboardviewmain,
            R.xml.qwerty,
            this,
            1
        )
        // The companion keeps the latest keyboard, until onDestroy, so hideCustomKeyboard can be
        // called without a fragment instance.
        mCustomKeyboard_temp = mCustomKeyboard
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-applies the current direction to labels, gravity and hint each time the view is
        // created, mirroring the two branches of switch_lang.
        if (language) {
            binding.label1.text = "Urdu"
            binding.label2.text = "English"
            binding.editTextenter.gravity = Gravity.RIGHT
            binding.editTextenter.hint = requireContext().getString(R.string.input_hint_urdu)
        } else {
            binding.label1.text = "English"
            binding.label2.text = "Urdu"
            binding.editTextenter.gravity = Gravity.LEFT
            binding.editTextenter.hint = requireContext().getString(R.string.input_hint)
        }

        // initialize view and set listener to button
        initializeLoadingDialog()
        setButtonListeners()
        // Ads are requested only if the device is online when the view is created. Otherwise
        // mInterstitialAd stays null and translate simply skips the interstitial.
        if (requireContext().isNetworkConnected()) {
            initializeAds()
            loadIntAd()
        }
    }
//endregion

    //region OnResume
    override fun onResume() {
        super.onResume()
        (mActivity as HomeActivity).setToolBarTitle(getString(R.string.translator))
        // mActivity was already cast to HomeActivity in onAttach, so a different host fails there
        // first.
        val supportActionBar: ActionBar? = (mActivity as HomeActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The custom keyboard is hidden and detached on every resume. In Urdu mode, a tap on the
        // input attaches it again through onClick.
        hideUrduKeyboard()
        unRegister(binding.editTextenter)
    }
    //endregion
    //region Speech Engine
    /**
     * callback for initialization of TTS engine
     * it is called when tts engine is initialized
     *
     * @param status ready or not ready
     */
    override fun onInit(status: Int) {
        // Only TextToSpeech.SUCCESS counts as ready.
        isTTSReady = status == TextToSpeech.SUCCESS
    }
//endregion
    //region OnPause
    override fun onPause() {
        super.onPause()
        // Stopping the engine lets the utterance listener's onStop clear playing. For the media
        // player, playing is cleared directly below.
        if (textToSpeech != null && textToSpeech!!.isSpeaking()) {
            textToSpeech!!.stop()
        }
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying()) {
            mMediaPlayer!!.stop()
            playing = false
        }
        hideUrduKeyboard()
        hideEngKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the engine and the player. The static keyboard reference is dropped, so companion
        // hideCustomKeyboard then throws inside its try and does nothing.
        textToSpeech?.shutdown()
        mMediaPlayer?.release()
        mCustomKeyboard_temp = null
    }
//endregion
    //region OnAttach & ProgressBar
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throws ClassCastException if the host activity is not a HomeActivity.
        mActivity = context as HomeActivity
    }


    /**
     * initialize loading dialog
     * 1. Sets view
     * 2.Cast views
     * 3. canceleble
     */
    private fun initializeLoadingDialog() {
        // One dialog serves both translating and fetching audio; each caller sets alertMessage
        // first. Touches outside do not cancel it, but the back key still can, since setCancelable
        // is left unchanged.
        loadingAlert = AlertDialog.Builder(requireContext()).create()
        val loadingAlertDialog: View = layoutInflater.inflate(R.layout.layout_loading_dialog, null)
        alertMessage = loadingAlertDialog.findViewById(R.id.msg_tv)
        loadingAlert.setView(loadingAlertDialog)
        loadingAlert.setCanceledOnTouchOutside(false)
    }
//endregion

    //region Click Listener
    /**
     * sets buttons listener to the buttons
     * 1. editext
     * 2. speak button
     * 3. clear button
     * 4. fav button
     * 5. share button
     * 6. translate button
     * 7. switch language button
     * 8. speak top and bottom buttons
     * 9. copy top and bottom buttons
     */
    private fun setButtonListeners() {
        binding.editTextenter.setOnClickListener(this)
        binding.btnSpeak.setOnClickListener(this)
        binding.clearText.setOnClickListener(this)
        binding.fav.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.translateButton.setOnClickListener(this)
        binding.switchLang.setOnClickListener(this)
        binding.speakBtnTop.setOnClickListener(this)
        binding.speakBtnBottom.setOnClickListener(this)
        binding.copyBtnTop.setOnClickListener(this)
        binding.copyBtnBottom.setOnClickListener(this)
    }


    /**
     * it is called when user clicks on listened button
     * ids of widgets is used to write on
     *
     * @param v wed widget
     */
    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. Ids not listed here fall through with no effect.
        when (v?.id) {
            R.id.editTextenter -> {
                if (language) {
                    // The custom keyboard opens on tap only for Urdu input, attached again after a
                    // resume detached it.
                    mCustomKeyboard!!.registerEditText(binding.editTextenter)
                    mCustomKeyboard!!.showCustomKeyboard(view)
                }
            }
            R.id.btnSpeak -> {
                // clearFields re-enables the mic, translate and switch buttons, and empties both
                // texts before recognition starts.
                clearFields()
                this.getSpeechInput()
            }
            R.id.speak_btn_top -> {
                if (binding.editTextenter.text.toString().isEmpty()) {
                    Toast.makeText(mContext, "Type something in order to listen", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The top text is spoken in the source language: "ur" when the input is Urdu,
                // otherwise "en".
                if (language) {
                    this.speak(binding.editTextenter.text.toString(), "ur")
                } else {
                    this.speak(binding.editTextenter.text.toString(), "en")
                }
            }
            R.id.speak_btn_bottom -> {
                if (binding.textViewBottom.text.toString().isEmpty()) {
                    Toast.makeText(mContext, "Type something in order to listen", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The bottom text is spoken in the target language, so the codes are the reverse
                // of the top button.
                if (language) {
                    this.speak(binding.textViewBottom.text.toString(), "en")
                } else {
                    this.speak(binding.textViewBottom.text.toString(), "ur")
                }
            }
            R.id.translate_button -> {
                val textToTranslate: String =
                    binding.editTextenter.text.toString().trim { it <= ' ' }
                if (!requireContext().isNetworkConnected()) {
                    Toast.makeText(context, "Internet not connected", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                if ((textToTranslate.isEmpty()) || binding.editTextenter.text == null) {
                    Toast.makeText(context, "Enter any word", Toast.LENGTH_SHORT).show()
                    return
                }
                // The first code is the input language and the second the output; both follow the
                // language flag.
                if (language) {
                    this.translate("ur", "en")
                } else {
                    this.translate("en", "ur")
                }
                // The ad is shown right after the asynchronous translation starts, so the result
                // may arrive behind the ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(requireActivity())
                }
            }
            R.id.share -> {
                val textToShare: String =
                    binding.editTextenter.text.toString().trim { it <= ' ' }

                if ((textToShare.isEmpty()) || binding.editTextenter.text == null) {
                    Toast.makeText(context, "Enter any word", Toast.LENGTH_SHORT).show()
                    return
                }
                // Shares the input and the output separated by a newline. The output may be empty
                // if nothing has been translated yet.
                this.shareDetail(binding.editTextenter.text.toString() + "\n" + binding.textViewBottom.text)
            }
            R.id.copy_btn_top -> {
                val textTocopyTop: String =
                    binding.editTextenter.text.toString().trim { it <= ' ' }

                if ((textTocopyTop.isEmpty()) || binding.editTextenter.text == null) {
                    Toast.makeText(context, "Enter any word", Toast.LENGTH_SHORT).show()
                    return
                }
                this.copyToClipboard(binding.editTextenter.text.toString())
            }
            R.id.copy_btn_bottom -> {
                // Unlike the top copy, this checks the translated text, so there is nothing to
                // copy before a translation.
                if (binding.textViewBottom.text.toString().trim { it <= ' ' }
                        .isEmpty() || binding.textViewBottom.text == null) {
                    Toast.makeText(context, "Enter any word", Toast.LENGTH_SHORT).show()
                    return
                }
                this.copyToClipboard(binding.textViewBottom.text.toString())
            }
            R.id.switch_lang -> {
                // Going to English hides and detaches the custom keyboard, then forces the system
                // keyboard. Going to Urdu hides the system keyboard, clears the input, and
                // attaches the custom keyboard 200 ms later. The output text is left unchanged
                // either way.
                if (language) {
                    binding.label1.text = "English"
                    binding.label2.text = "Urdu"
                    binding.editTextenter.gravity = Gravity.LEFT
                    binding.editTextenter.hint = requireContext().getString(R.string.input_hint)
                    language = !language
                    hideUrduKeyboard()
                    unRegister(binding.editTextenter)
                    showKeyBoard()
                } else {
                    hideEngKeyboard()
                    binding.label1.text = "Urdu"
                    binding.label2.text = "English"
                    binding.editTextenter.gravity = Gravity.RIGHT
                    binding.editTextenter.hint = requireContext().getString(R.string.input_hint_urdu)
                    language = !language
                    binding.editTextenter.setText("")
                    // Handler() with no looper posts to the current thread's looper, here the main
                    // thread, so initializeKeyboard runs on the UI thread.
                    Handler().postDelayed({ initializeKeyboard(binding.editTextenter) }, 200)
                }
            }
            R.id.fav -> {
                if (binding.editTextenter.text
                        .toString().trim { it <= ' ' }.isEmpty() || binding.editTextenter.text == null
                ) {
                    Toast.makeText(context, "Enter any word", Toast.LENGTH_SHORT).show()
                    return
                }
                // markFavorite toggles, so a second tap on the same pair deletes the favorite just
                // added.
                this.markFavorite()
            }
            R.id.clear_text -> this.clearFields()
        }
    }

    /**
     * In this class, this is the only way the mic, translate and switch buttons are re-enabled
     * after a successful translation disables them.
     */
    private fun clearFields() {
        binding.btnSpeak.isEnabled = true
        binding.btnSpeak.setImageResource(R.drawable.ic_mic)
        binding.fav.setImageResource(R.drawable.fav_hollow)
        isFav = false
        binding.translateButton.setEnabled(true)
        binding.translateButton.background = resources.getDrawable(R.drawable.translate_button_bg)
        binding.switchLang.setEnabled(true)
        binding.switchLang.background = resources.getDrawable(R.drawable.lang_switch_bg_drawable)
        binding.editTextenter.setText("")
        binding.textViewBottom.text = ""
    }
//endregion
    //region Feature Operations

    /**
     * add or remove isFavourite to DB based on current state
     */
    fun markFavorite() {
        // Both branches build the model from the current input, output and language, so a delete
        // finds the same fields that the add stored.
        if (isFav) {
            isFav = !isFav
            binding.fav.setImageResource(R.drawable.fav_hollow)
            val model: TranslationModel = TranslationModel()
            model.word = binding.editTextenter.text.toString()
            model.translation = binding.textViewBottom.text.toString()
            model.language = language
            DBManager(context).deleteFavorite(model)
        } else {
            isFav = !isFav
            binding.fav.setImageResource(R.drawable.fav_filled)
            val model: TranslationModel = TranslationModel()
            model.word = binding.editTextenter.text.toString()
            model.translation = binding.textViewBottom.text.toString()
            model.language = language
            DBManager(context).addFavorite(model)
        }
    }

    /**
     * Share detail with other applications(copy text)
     *
     * @param body
     */
    fun shareDetail(body: String?) {
        // ACTION_SEND with text/plain, wrapped in a chooser so the user picks the target app every
        // time.
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(share, "Share via"))
    }

    private fun copyToClipboard(text: String) {
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text; its label is not shown to the user by this code.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Text copied to clipboard.", Toast.LENGTH_SHORT).show()
    }

    /**
     * recognize sppech from microphone
     */
    private fun getSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Urdu recognition uses a fixed "ur-PK" tag, while English uses the device's default
        // locale tag, so a device set to another language recognizes that language instead.
        if (language) {
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                "ur-PK"
            )
        } else {
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault().toLanguageTag()
            )
        }
        // Launches only if some activity can handle the recognition intent; otherwise the user
        // gets a toast.
        if (intent.resolveActivity(mContext.packageManager) != null) {
            speakDialogLauncher.launch(intent)
        } else {
            Toast.makeText(
                mContext,
                "Your system doesn't support speech input",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun translate(inputLangCode: String, translationLangCode: String) {
        val textToTranslate: String =
            binding.editTextenter.text.toString().trim { it <= ' ' }
        // Repeats the network and empty-input guards from onClick, so this method can also be
        // called on its own.
        if (!mContext.isNetworkConnected()) {
            Toast.makeText(mContext, "Internet not connected", Toast.LENGTH_SHORT).show()
            return
        }
        if ((textToTranslate.isEmpty()) || binding.editTextenter.text == null) {
            Toast.makeText(mContext, "Type something in order to translate!", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // A new TaskRunner is created per call. The untrimmed input is sent, and the trimmed copy
        // is used only for the emptiness check.
        val taskRunner: TaskRunner = TaskRunner()
        taskRunner.executeAsync(
            TranslatorTask(
                binding.editTextenter.text.toString(),
                inputLangCode,
                translationLangCode,
                object : TranslatorTask.iOnDataFetched {
                    override fun showProgressBar() {
                        alertMessage.text = getString(R.string.translating)
                        loadingAlert.show()
                    }

                    override fun hideProgressBar() {
                        loadingAlert.dismiss()
                    }

                    // When still online, the result locks the mic, translate and switch buttons
                    // until clearFields runs, shows the text, and stores the pair with the current
                    // language as a recent entry. When offline at this point, the result is
                    // dropped and a toast is shown.
                    override fun setDataInPageWithResult(result: Any) {
                        if (mContext.isNetworkConnected()) {
                            binding.btnSpeak.isEnabled = false
                            binding.btnSpeak.setImageResource(R.drawable.ic_mic_disabled)
                            binding.translateButton.setEnabled(false)
                            binding.translateButton.background = mContext.resources.getDrawable(R.drawable.disabled_button_bg)
                            binding.switchLang.setEnabled(false)
                            binding.switchLang.background =
                                mContext.resources.getDrawable(R.drawable.lang_switch_bg_drawable_disabled)
                            binding.textViewBottom.text = (result as String)
                            val model: TranslationModel = TranslationModel()
                            model.word =
                                binding.editTextenter.text.toString()
                            model.language = language
                            model.translation = result
                            DBManager(mContext).addRecent(model)
                        } else {
                            Toast.makeText(mContext, "Check internet connection", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                })
        )
    }

    /**
     * Speaks with the local TTS engine, or fetches the audio online when
     * the engine has no voice for the language.
     */
    private fun speak(textToSpeak: String, languageCode: String) {
        // When no installed locale matches languageCode, the result stays LANG_MISSING_DATA and the
        // request falls through to the online audio fetch below.
        var result = TextToSpeech.LANG_MISSING_DATA
        for (locale: Locale in Locale.getAvailableLocales()) {
            if (languageCode == locale.toString().split("_")[0]) {
                result = textToSpeech!!.setLanguage(locale)
                break
            }
        }
        // Both missing data and an unsupported language fall back to streaming the audio, and only
        // when online.
        if ((result == TextToSpeech.LANG_MISSING_DATA)
            || (result == TextToSpeech.LANG_NOT_SUPPORTED)
        ) {
            if (mContext.isNetworkConnected()) {
                // The dialog is shown before the fetch and dismissed by fetchTranslationOnline
                // once the stream is prepared, fails, or is skipped.
                alertMessage.text = getString(R.string.fetching_audio)
                loadingAlert.show()
                fetchTranslationOnline(languageCode, textToSpeak)
            } else {
                Toast.makeText(mContext, "Internet not connected.", Toast.LENGTH_SHORT).show()
            }
        } else {
            speakOut(textToSpeak)
        }
    }

    private fun speakOut(textToSpeak: String) {
        // A new request is ignored while earlier speech or streamed audio is still marked as
        // playing. The flag is cleared by onDone, onStop or onError, by the media completion
        // listener, or when onPause stops the player.
        if (playing) {
            return
        }
        if (textToSpeech != null) {
            // Flushes any utterance still queued in the engine before the new one starts.
            textToSpeech!!.stop()
        }
        // The listener is replaced on every call, so the latest one clears playing for whatever
        // the engine is speaking.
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
                // The default two-argument onError calls the one-argument version above, which
                // clears playing.
                super.onError(utteranceId, errorCode)
            }

            // The default onStop does nothing, so clearing playing here is what lets onPause's
            // stop unblock the next request.
            override fun onStop(utteranceId: String, interrupted: Boolean) {
                super.onStop(utteranceId, interrupted)
                playing = false
            }

            override fun onAudioAvailable(utteranceId: String, audio: ByteArray) {
                super.onAudioAvailable(utteranceId, audio)
            }
        })
        // The flag is set before speaking so repeated taps are ignored until the utterance ends.
        playing = true
        // Calls the one-argument overload below, which does the actual engine call, not this
        // method again.
        speak(textToSpeak)
    }

    private fun speak(textToSpeak: String) {
        try {
            // QUEUE_FLUSH drops anything still pending. The utterance id comes from mContext's
            // hash code, so every request in this fragment uses the same id.
            textToSpeech?.speak(
                textToSpeak,
                TextToSpeech.QUEUE_FLUSH,
                null,
                mContext.hashCode().toString()
            )
        } catch (e: Exception) {
            Log.e("IndexFragment", e.message!!)
        }
    }

    private fun fetchTranslationOnline(lang: String, toSpeak: String) {
        // Skips the fetch while something is playing, but still dismisses the dialog that speak
        // opened.
        if (playing) {
            loadingAlert.dismiss()
            return
        }
        try {
            // URLEncoder encodes for form data, so "how are you" becomes "how+are+you". The
            // language code is inserted as is.
            val mediaPath: String =
                "https://translate.google.com/translate_tts?ie=UTF-8&tl=$lang&client=tw-ob&q=" +
                    URLEncoder.encode(toSpeak, "UTF-8")
            // The previous player is released before a new one is made, so at most one MediaPlayer
            // is held at a time.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            mMediaPlayer?.setDataSource(mediaPath)
            // Preparation is asynchronous. The prepared listener dismisses the dialog, starts
            // playback and sets playing, so playing stays false while the stream is still loading.
            mMediaPlayer?.prepareAsync()
            mMediaPlayer?.setOnPreparedListener { player ->
                loadingAlert.dismiss()
                player?.start()
                playing = true
            }
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener after an error.
            mMediaPlayer?.setOnErrorListener { mp, what, extra ->
                loadingAlert.dismiss()
                Toast.makeText(mContext, "Audio not available", Toast.LENGTH_SHORT).show()
                true
            }
            // Clears playing when the stream ends normally.
            mMediaPlayer?.setOnCompletionListener { playing = false }
        } catch (e: IOException) {
            loadingAlert.dismiss()
            Log.e("IndexFragment", e.message!!)
        }
    }
//endregion

    //region Keyboard
    /**
     * Function that used to display custom urdu keyboard
     *
     * @param editText opened editText
     */
    fun initializeKeyboard(editText: EditText) {
        try {
            // performClick sends the tap through onClick, which in Urdu mode registers the input
            // again and shows the custom keyboard. Any exception, including a null keyboard, is
            // swallowed silently.
            mCustomKeyboard!!.registerEditText(editText)
            editText.performClick()
            setCustomKeyboardVisibility(true)
        } catch (e: Exception) {
        }
    }

    /**
     * Function used to unregister keyboard when empty space clicked
     *
     * @param editText editText
     */
    fun unRegister(editText: EditText?) {
        try {
            // Errors are swallowed, so calling this before the keyboard exists or when nothing is
            // registered does nothing.
            mCustomKeyboard!!.unRegisterEditText(editText)
        } catch (e: Exception) {
        }
    }

    /**
     * Function that hide the Current Urdu Keyboard when Clicked on outside keyboard or pressed back
     * button
     */
    fun hideUrduKeyboard() {
        try {
            // Also calls setCustomKeyboardVisibility with false. Any failure, such as a null
            // keyboard, is ignored.
            mCustomKeyboard!!.hideCustomKeyboard()
            setCustomKeyboardVisibility(false)
        } catch (e: Exception) {
        }
    }

    private fun hideEngKeyboard() {
        // Uses the input's window token; nothing happens while imm is still null.
        imm?.hideSoftInputFromWindow(binding.editTextenter.windowToken, 0)
    }

    private fun showKeyBoard() {
        imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the current state, so if the system keyboard is already shown this
        // call hides it.
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
    //endregion
    //region Ads
    /**
     * init ad
     */
    private fun initializeAds() {
        val adView: AdView = binding.adViewTranslator
        // The banner is made visible in both branches but loaded only when online. A failed load
        // hides it through the listener below.
        if (requireContext().isNetworkConnected()) {
            adView.visibility = View.VISIBLE
            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        } else {
            adView.visibility = View.VISIBLE
        }
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                adView.visibility = View.GONE
            }
        }
    }

    /**
     * Requests an interstitial for the ad unit id in resources. On success, the ad is stored and
     * its full-screen callback is attached; on failure, the reference is cleared.
     */
    fun loadIntAd() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireContext(),
            getString(R.string.admob_interistitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd
                    registerAdCallback()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                }
            })
    }

    fun registerAdCallback() {
        // Must run only after mInterstitialAd is assigned, which is why onAdLoaded calls it.
        mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null
                // A dismissal preloads the next ad. A failure to show does not, so no further
                // interstitial appears until the view is created again.
                loadIntAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mInterstitialAd = null
            }

            override fun onAdShowedFullScreenContent() {
            }
        }
    }
    //endregion

    //region Companion
    companion object {
        /*Reference used to hide custom keyboard when clicked on back
     */
        var mCustomKeyboard_temp: CustomUrduKeyboard? = null

        /**
         * Function that hide the Current Urdu Keyboard when Clicked on outside keyboard or pressed back
         * button
         */
        fun hideCustomKeyboard() {
            try {
                // Static access lets code without a fragment instance hide the keyboard. After
                // onDestroy the reference is null, and the resulting exception is caught and
                // ignored.
                mCustomKeyboard_temp!!.hideCustomKeyboard()
                setCustomKeyboardVisibility(false)
            } catch (e: Exception) {
            }
        }
    }
    //endregion

    override fun searchResult(word: String?) {
    }
}
