// Stand-in for the maker's subscription library com.base.subscribe: the views of ALiLoginActivity. Callers
// name the agreement box both agreementCheckBox and checkBox, so both fields hold it; checkView is its row.
package com.base.subscribe.module.login;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.base.subscribe.R;

public final class ALiLoginBinding {
    @NonNull
    public final View root;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View checkView;
    @NonNull
    public final View loginButton;

    ALiLoginBinding(@NonNull View root) {
        this.root = root;
        this.agreementCheckBox = root.findViewById(R.id.sub_login_agreement);
        this.checkBox = agreementCheckBox;
        this.checkView = root.findViewById(R.id.sub_login_check_row);
        this.loginButton = root.findViewById(R.id.sub_login_button);
    }
}
