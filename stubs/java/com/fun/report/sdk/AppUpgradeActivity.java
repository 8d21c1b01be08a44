// Stand-in for the upgrade screen of the com.fun.report SDK (not published): app updates are not offered here, so the
// screen only says that there is no update.
package com.fun.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AppUpgradeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("No update is available.");
        setContentView(message);
    }
}
