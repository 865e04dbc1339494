/*
 * Abstract binding for the index fragment layout. It exposes fifteen views as final fields: three
 * TextViews, eight Buttons, two ImageViews, one EditText and one AdView. The subclass resolves
 * them from the root and hands them over in a single constructor call. inflate creates an instance
 * from the layout resource without attaching it.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import com.google.android.gms.ads.AdView;
import java.lang.Object;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  @NonNull
  public final TextView label1;

  @NonNull
  public final Button switchLang;

  @NonNull
  public final TextView label2;

  @NonNull
  public final EditText editTextenter;

  /**
   * Typed as ImageView; the subclass casts slot 5 to match.
   */
  @NonNull
  public final ImageView btnSpeak;

  @NonNull
  public final Button speakBtnTop;

  @NonNull
  public final Button copyBtnTop;

  @NonNull
  public final Button clearText;

  @NonNull
  public final Button translateButton;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final Button speakBtnBottom;

  @NonNull
  public final Button copyBtnBottom;

  /**
   * The second ImageView, at slot 13 in the subclass.
   */
  @NonNull
  public final ImageView fav;

  @NonNull
  public final Button share;

  @NonNull
  public final AdView adViewTranslator;

  /**
   * Argument order follows the subclass's slots 1 to 15. Each parameter type must match the cast
   * applied to its slot; for example, fav is slot 13 as an ImageView.
   */
  protected FragmentIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView label1,
      Button switchLang,
      TextView label2,
      EditText editTextenter,
      ImageView btnSpeak,
      Button speakBtnTop,
      Button copyBtnTop,
      Button clearText,
      Button translateButton,
      TextView textViewBottom,
      Button speakBtnBottom,
      Button copyBtnBottom,
      ImageView fav,
      Button share,
      AdView adViewTranslator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.switchLang = switchLang;
    this.label2 = label2;
    this.editTextenter = editTextenter;
    this.btnSpeak = btnSpeak;
    this.speakBtnTop = speakBtnTop;
    this.copyBtnTop = copyBtnTop;
    this.clearText = clearText;
    this.translateButton = translateButton;
    this.textViewBottom = textViewBottom;
    this.speakBtnBottom = speakBtnBottom;
    this.copyBtnBottom = copyBtnBottom;
    this.fav = fav;
    this.share = share;
    this.adViewTranslator = adViewTranslator;
  }

  /**
   * Uses a null parent and no attach, with the default binding component.
   */
  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater,
        R.layout.fragment_index, null, false, DataBindingUtil.getDefaultComponent());
  }
}
