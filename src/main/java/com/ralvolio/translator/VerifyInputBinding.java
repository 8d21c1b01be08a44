package com.ralvolio.translator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the SMS login's code page (frag_input_verify_layout, VerifyInputFrag): close, the hint
 * naming the phone, the code input, the resend button and the submit button.
 */
public abstract class VerifyInputBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvPhoneHint;
    @NonNull
    public final EditText etInputVerify;
    @NonNull
    public final TextView tvResetGetVerify;
    @NonNull
    public final TextView btnGetSubmit;

    public VerifyInputBinding(Object bindingComponent, View root, ImageView ivClose, TextView tvPhoneHint,
            EditText etInputVerify, TextView tvResetGetVerify, TextView btnGetSubmit) {
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.tvPhoneHint = tvPhoneHint;
        this.etInputVerify = etInputVerify;
        this.tvResetGetVerify = tvResetGetVerify;
        this.btnGetSubmit = btnGetSubmit;
    }
}
