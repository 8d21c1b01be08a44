package com.ralvolio.translator;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the SMS login's phone page (frag_input_phone_layout, PhoneInputFrag): close, the phone
 * input with its clear button, the get-code button, the agreement text and the Alipay entry.
 */
public abstract class PhoneInputBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final EditText etInputPhone;
    @NonNull
    public final ImageView ivClearInput;
    @NonNull
    public final TextView btnGetPhone;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final FrameLayout flAli;
    @NonNull
    public final TextView tvGoAliLogin;

    public PhoneInputBinding(Object bindingComponent, View root, ImageView close, EditText etInputPhone,
            ImageView ivClearInput, TextView btnGetPhone, TextView tvAgreement, FrameLayout flAli, TextView tvGoAliLogin) {
        super(bindingComponent, root, 0);
        this.close = close;
        this.etInputPhone = etInputPhone;
        this.ivClearInput = ivClearInput;
        this.btnGetPhone = btnGetPhone;
        this.tvAgreement = tvAgreement;
        this.flAli = flAli;
        this.tvGoAliLogin = tvGoAliLogin;
    }
}
