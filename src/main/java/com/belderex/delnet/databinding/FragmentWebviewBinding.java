/*
 * Binds the views of the fragment_webview layout to typed fields: inflate builds the view tree,
 * adds it to the parent itself when asked, and passes the root to bind. bind looks up the four
 * required children by ID and creates the binding only when every one is found. The first missing
 * child ends the lookup and raises a NullPointerException naming that ID's resource. The root is
 * cast to LinearLayout, so the layout's root must be one.
 */
package com.belderex.delnet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderex.delnet.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerError, @NonNull ProgressBar progressIndicator,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no parent to resolve against, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the layout's own root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the return
    // inside is reached only when all four views exist.
    missingId: {
      id = R.id.container_error;
      LinearLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentWebviewBinding((LinearLayout) rootView, containerError,
          progressIndicator, toolbar, webView);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
