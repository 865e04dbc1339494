/*
 * Concrete index-fragment binding. The public constructor asks mapBindings for 16 slots: the root
 * LinearLayout at 0 and fifteen views at 1 to 15, looked up through sViewsWithIds. The private
 * constructor casts each slot to its declared widget type and forwards them, then clears the
 * root's tag, sets the root tag and invalidates. Dirty state is one long accessed only under the
 * instance lock. There are no variables or observed fields, so executeBindings only zeroes it.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import com.google.android.gms.ads.AdView;
import java.lang.Object;

public class FragmentIndexBindingImpl extends FragmentIndexBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 15 in the order of the parent's constructor parameters; btnSpeak at 5
    // and fav at 13 are the two slots cast to ImageView.
    sViewsWithIds.put(R.id.label_1, 1);
    sViewsWithIds.put(R.id.switch_lang, 2);
    sViewsWithIds.put(R.id.label_2, 3);
    sViewsWithIds.put(R.id.editTextenter, 4);
    sViewsWithIds.put(R.id.btnSpeak, 5);
    sViewsWithIds.put(R.id.speak_btn_top, 6);
    sViewsWithIds.put(R.id.copy_btn_top, 7);
    sViewsWithIds.put(R.id.clear_text, 8);
    sViewsWithIds.put(R.id.translate_button, 9);
    sViewsWithIds.put(R.id.text_view_bottom, 10);
    sViewsWithIds.put(R.id.speak_btn_bottom, 11);
    sViewsWithIds.put(R.id.copy_btn_bottom, 12);
    sViewsWithIds.put(R.id.fav, 13);
    sViewsWithIds.put(R.id.share, 14);
    sViewsWithIds.put(R.id.adView_translator, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentIndexBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the root plus fifteen mapped ids.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentIndexBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (Button) bindings[2],
        (TextView) bindings[3],
        (EditText) bindings[4],
        (ImageView) bindings[5],
        (Button) bindings[6],
        (Button) bindings[7],
        (Button) bindings[8],
        (Button) bindings[9],
        (TextView) bindings[10],
        (Button) bindings[11],
        (Button) bindings[12],
        (ImageView) bindings[13],
        (Button) bindings[14],
        (AdView) bindings[15]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks everything pending; requestRebind follows outside the lock.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The field count passed up is 0, so no observed field can report a change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
