/*
 * Abstract binding for the recent-detail layout. It holds thirteen views as final fields: a
 * Toolbar, four TextViews, one EditText, one ImageView, five Buttons and an AdView. A subclass
 * resolves them and passes them through one constructor call. inflate builds an instance from the
 * layout resource, unattached and with the default component.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import com.google.android.gms.ads.AdView;
import java.lang.Object;

public abstract class ActivityRecentDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ImageView toolBarImage;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final EditText editTextTop;

  @NonNull
  public final Button speakerTop;

  @NonNull
  public final Button copyTop;

  @NonNull
  public final TextView labelBottom;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final Button speakerBottom;

  @NonNull
  public final Button copyBottom;

  @NonNull
  public final Button share;

  @NonNull
  public final AdView adViewRecentDetail;

  /**
   * Parameters line up with the subclass's bindings slots 1 to 13. adViewRecentDetail is last, at
   * slot 13, so inserting a view means shifting every later slot and argument together.
   */
  protected ActivityRecentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Toolbar toolbar,
      TextView toolBarTitle,
      ImageView toolBarImage,
      TextView labelTop,
      EditText editTextTop,
      Button speakerTop,
      Button copyTop,
      TextView labelBottom,
      TextView textViewBottom,
      Button speakerBottom,
      Button copyBottom,
      Button share,
      AdView adViewRecentDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolBarTitle = toolBarTitle;
    this.toolBarImage = toolBarImage;
    this.labelTop = labelTop;
    this.editTextTop = editTextTop;
    this.speakerTop = speakerTop;
    this.copyTop = copyTop;
    this.labelBottom = labelBottom;
    this.textViewBottom = textViewBottom;
    this.speakerBottom = speakerBottom;
    this.copyBottom = copyBottom;
    this.share = share;
    this.adViewRecentDetail = adViewRecentDetail;
  }

  /**
   * Passing a null parent with attach set to false leaves attaching to the caller.
   */
  @NonNull
  public static ActivityRecentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityRecentDetailBinding>inflateInternal(inflater,
        R.layout.activity_recent_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
