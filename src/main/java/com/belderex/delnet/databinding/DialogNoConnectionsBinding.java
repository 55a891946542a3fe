/*
 * Binds the dialog_no_connections layout, a LinearLayout root containing a button_connect Button,
 * so callers get typed references instead of findViewById calls. inflate builds the tree and
 * passes it to bind, which looks up the button and fails fast if the layout lacks it.
 */
package com.belderex.delnet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderex.delnet.R;

public final class DialogNoConnectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConnect;

  /**
   * Refers to the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout layoutNoConnection;

  private DialogNoConnectionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConnect, @NonNull LinearLayout layoutNoConnection) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.layoutNoConnection = layoutNoConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoConnectionsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block leaves id holding the resource that was not found, so the
    // code after the block can name it.
    missingId: {
      id = R.id.button_connect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      LinearLayout layoutNoConnection = (LinearLayout) rootView;

      return new DialogNoConnectionsBinding((LinearLayout) rootView, buttonConnect,
          layoutNoConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing button gives a message ending in the resource name, of the form
    // package:id/button_connect, as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
