package com.ralvolio.translator;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the Alipay login screen (activity_wx_login, WxLoginActivity): back, the login button,
 * and the agreement text, whose selected state is the agreement tick.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final FrameLayout wxLoginToggle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView agreementText;

    public BindingBase(Object bindingComponent, View root, AppCompatImageView backButton, FrameLayout wxLoginToggle,
            ConstraintLayout rootLayout, AppCompatTextView agreementText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.wxLoginToggle = wxLoginToggle;
        this.rootLayout = rootLayout;
        this.agreementText = agreementText;
    }
}
