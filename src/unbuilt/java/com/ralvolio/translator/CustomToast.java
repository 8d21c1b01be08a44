/*
 * Toast that keeps the TextView found in its custom view, so setText updates that view as well as
 * the base toast text.
 */
package com.ralvolio.translator;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast
extends Toast
  implements ToastApi
{
  public CustomToast(Application application)
  {
    super(application);
  }
  
  public TextView textView;
  
  public final void setText(CharSequence charSequence) {
    super.setText(charSequence);
    TextView localTextView = textView;
    // With no text view found, only the base Toast text is set.
    if (localTextView == null) {
      return;
    }
    localTextView.setText(charSequence);
  }
  
  public final void setView(View localView) {
    super.setView(localView);
    if (localView == null) {
      textView = null;
      return;
    }
    // Stores whatever StatusUtils.findTextView returns for the new view, and setText skips the
    // update when that is null.
    textView = StatusUtils.findTextView(localView);
  }
}
