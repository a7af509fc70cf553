/*
 * Binds one list entry whose LinearLayout root holds an author label, a cover ImageView, a source
 * label and a title label. As in the other bindings, the layout is inflated detached, optionally
 * added to parent, then each child is found by ID before the private constructor stores them. An
 * entry can be built only once all four lookups succeed.
 */
package com.prilavia.excellentfootprotection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilavia.excellentfootprotection.R;

public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final ImageView itemCoverUrl;

  @NonNull
  public final TextView itemSource;

  @NonNull
  public final TextView itemTitle;

  private FragmentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAuthor,
      @NonNull ImageView itemCoverUrl, @NonNull TextView itemSource, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAuthor = itemAuthor;
    this.itemCoverUrl = itemCoverUrl;
    this.itemSource = itemSource;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a RecyclerView adapter uses the three-argument form, attachToParent should be false,
    // since the list attaches its item views itself and a view cannot have two parents.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_author;
      TextView itemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthor == null) {
        break missingId;
      }

      id = R.id.item_coverUrl;
      ImageView itemCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverUrl == null) {
        break missingId;
      }

      id = R.id.item_source;
      TextView itemSource = ViewBindings.findChildViewById(rootView, id);
      if (itemSource == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The four children were already type-checked by their assignments; only the root's cast to
      // LinearLayout can still fail here.
      return new FragmentItemBinding((LinearLayout) rootView, itemAuthor, itemCoverUrl, itemSource,
          itemTitle);
    }
    // If only item_title is absent, the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
