// Stand-in for the maker's subscription library com.base.subscribe: the Alipay login screen. Once the
// agreement box is ticked, the login button logs in through the billing stand-in PaySdk; a user it returns is
// kept by UserManager and the screen ends with RESULT_OK, otherwise it reports the failure and stays.
package com.base.subscribe.module.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.base.subscribe.R;
import com.base.subscribe.SubInitManager;
import com.base.subscribe.UserManager;
import com.base.subscribe.module.web.WebClientActivity;
import com.tools.pay.LoginListener;
import com.tools.pay.PaySdk;
import com.tools.pay.entity.User;

import kotlin.Unit;

public class ALiLoginActivity extends AppCompatActivity {

    private ALiLoginBinding binding;
    @NonNull
    private String protocolUrl = "";
    @NonNull
    private String privacyPolicyUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ALiLoginBinding(getLayoutInflater().inflate(R.layout.sub_activity_ali_login, null, false));
        setContentView(binding.root);

        TypedArray theme = obtainStyledAttributes(SubInitManager.INSTANCE.getSubConfig().getThemeRes(), R.styleable.SubscribeTheme);
        String protocol = theme.getString(R.styleable.SubscribeTheme_userProtocolUrl);
        String privacy = theme.getString(R.styleable.SubscribeTheme_userPrivacyUrl);
        theme.recycle();
        protocolUrl = protocol != null ? protocol : "";
        privacyPolicyUrl = privacy != null ? privacy : "";

        binding.root.findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        binding.checkView.setOnClickListener(v -> binding.agreementCheckBox.toggle());
        binding.root.findViewById(R.id.sub_login_user_protocol).setOnClickListener(
                v -> openWeb(protocolUrl, getString(R.string.str_user_protocol)));
        binding.root.findViewById(R.id.sub_login_privacy_policy).setOnClickListener(
                v -> openWeb(privacyPolicyUrl, getString(R.string.str_privacy_policy)));
        binding.loginButton.setOnClickListener(v -> login());
    }

    @NonNull
    public ALiLoginBinding getBinding() {
        return binding;
    }

    @NonNull
    public ALiLoginBinding getViewBinding() {
        return binding;
    }

    @NonNull
    public String getProtocolUrl() {
        return protocolUrl;
    }

    @NonNull
    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    private void openWeb(String url, String title) {
        Intent intent = new Intent(this, WebClientActivity.class);
        intent.putExtra(WebClientActivity.EXTRA_URL, url);
        intent.putExtra(WebClientActivity.EXTRA_TITLE, title);
        startActivity(intent);
    }

    private void login() {
        if (!binding.agreementCheckBox.isChecked()) {
            Toast.makeText(this, R.string.sub_str_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        PaySdk.INSTANCE.loginAlipay(this, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@Nullable User user) {
                if (user == null) {
                    Toast.makeText(ALiLoginActivity.this, R.string.sub_str_login_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                UserManager.INSTANCE.updateUserInfo(user, userInfo -> {
                    Toast.makeText(ALiLoginActivity.this, R.string.str_login_suc, Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onError(int code, @NonNull String messageInfo, @NonNull String message) {
                Toast.makeText(ALiLoginActivity.this, R.string.sub_str_login_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
