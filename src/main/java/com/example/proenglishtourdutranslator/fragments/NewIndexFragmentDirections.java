/*
 * Static factories return NavDirections that each wrap one action ID from R with no arguments, for
 * navigating away from the index screen. The private constructor keeps the class from being
 * instantiated.
 */
package com.example.proenglishtourdutranslator.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;

public class NewIndexFragmentDirections {
  private NewIndexFragmentDirections() {
  }

  public static NavDirections actionIndexFragmentToNewIndexFragment() {
    return new ActionOnlyNavDirections(R.id.action_index_fragment_to_new_index_fragment);
  }

  public static NavDirections actionIndexFragmentToFavoriteFragment() {
    return new ActionOnlyNavDirections(R.id.action_index_fragment_to_favorite_fragment);
  }

  public static NavDirections actionIndexFragmentToRecentsFragment() {
    return new ActionOnlyNavDirections(R.id.action_index_fragment_to_recents_fragment);
  }
}
