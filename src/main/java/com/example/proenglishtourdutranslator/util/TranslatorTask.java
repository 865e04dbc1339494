/*
 * Translates text by sending it to a web translation endpoint and joining the translated segments
 * of the JSON reply. call runs the request through getTranslatedText and callUrlAndParseResult,
 * which builds the query URL, reads the whole response and hands it to parseResult.
 * setUiForLoading and setDataAfterLoading forward to the iOnDataFetched listener given to the
 * constructor, which shows progress, receives the result and hides progress. The text and both
 * language codes are fixed at construction.
 */
package com.example.proenglishtourdutranslator.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;

public class TranslatorTask extends BaseTask {
    private final String languageFrom;
    private final String languageTo;
    private final String text;
    private final iOnDataFetched listener;

    public TranslatorTask(String text, String languageFrom, String languageTo, iOnDataFetched listener) {
        this.text = text;
        this.languageFrom = languageFrom;
        this.languageTo = languageTo;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        return getTranslatedText(languageFrom, languageTo, text);
    }

    @Override
    public void setUiForLoading() {
        listener.showProgressBar();
    }

    @Override
    public void setDataAfterLoading(Object result) {
        // The result is delivered before the progress bar is hidden.
        listener.setDataInPageWithResult(result);
        listener.hideProgressBar();
    }

    public String getTranslatedText(String sourceLanguage, String targetLanguage, String textToTranslate) throws Exception {
        return callUrlAndParseResult(sourceLanguage, targetLanguage, textToTranslate);
    }

    private String callUrlAndParseResult(String sourceLanguage, String targetLanguage, String textToTranslate) throws Exception {
        // Only the text is URL-encoded, as UTF-8. The language codes are inserted as given. The
        // server's address is the setting translator.server, by default the online one.
        String url = System.getProperty("translator.server", "https://translate.googleapis.com")
                + "/translate_a/single?"
                + "client=gtx&"
                + "sl=" + sourceLanguage
                + "&tl=" + targetLanguage
                + "&dt=t&q=" + URLEncoder.encode(textToTranslate, "UTF-8");
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        // Lines are appended with no separator, so line breaks in the response are dropped; the
        // body is decoded with the platform's default charset.
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuilder response = new StringBuilder();
        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();
        return parseResult(response.toString());
    }

    /**
     * The reply's first element is an array of segments, each an array whose first entry is a
     * translated piece. Example: [[["Hola ","Hello "],["mundo","world"]]] gives "Hola mundo". A
     * reply of another shape throws a JSONException or ClassCastException to the caller.
     */
    private String parseResult(String inputJson) throws Exception {
        JSONArray jsonArray = new JSONArray(inputJson);
        JSONArray segments = (JSONArray) jsonArray.get(0);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < segments.length(); i++) {
            result.append(((JSONArray) segments.get(i)).get(0).toString());
        }
        return result.toString();
    }

    /**
     * Callbacks through which the task reaches the UI; the result arrives as an Object, which call
     * produces as a String.
     */
    public interface iOnDataFetched {
        void setDataInPageWithResult(Object result);

        void showProgressBar();

        void hideProgressBar();
    }
}
