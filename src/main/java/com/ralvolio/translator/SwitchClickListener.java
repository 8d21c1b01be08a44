/*
 * One click listener serves several screens, and the type given at construction picks the handler
 * that onClick runs. Target and data are cast to whatever that branch expects. Type 0 routes to
 * SubDiscountHelper, and type 1 opens an APK file from an AppUpgradeActivity for installation.
 * Type 2 routes to PlPhoneInputFrag with a LoginFormBinding, and every other value routes to
 * SubRecordActivity's RecordActionHelper. A target or data of the wrong type fails with
 * ClassCastException only when the view is clicked.
 */
package com.ralvolio.translator;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.base.subscribe.helper.SubDiscountHelper;
import com.fun.report.sdk.AppUpgradeActivity;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;
import com.tools.pay.entity.SubscribeRecord;
import com.tools.pay.ui.SubRecordActivity;

import java.io.File;

public final class SwitchClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object data;


    public SwitchClickListener(Object target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }


    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                SubDiscountHelper.onViewClick((View) target, (SubDiscountHelper) data, v);
                break;

            case 1:
                AppUpgradeActivity activity = (AppUpgradeActivity) target;
                String apkPath = (String) data;
                //打开文件
                Intent openIntent = new Intent("android.intent.action.VIEW");
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".XuanhuFileProvider", new File(apkPath));
                    //给目标应用一个临时授权
                    openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(new File(apkPath));
                }
                // The APK MIME type lets the system's package installer handle the intent.
                openIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                activity.startActivity(openIntent);
                XhReport.report("", null, false);
                break;

            case 2:
                PlPhoneInputFrag.onViewClick((LoginFormBinding) target, (PlPhoneInputFrag) data, v);
                break;

            default:
                SubRecordActivity.RecordActionHelper.onViewClick((SubRecordActivity) target, (SubscribeRecord) data, v);
                break;
        }

    }


}
