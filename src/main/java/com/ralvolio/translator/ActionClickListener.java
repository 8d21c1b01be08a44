/*
 * Routes a click to one of two handlers chosen by actionType, casting the stored target and
 * argument to the types that handler needs. A value of 0 calls ClickHelper.handleClick, and any
 * other value calls the subscription record click handler.
 */
package com.ralvolio.translator;

import android.view.View;

import com.tools.pay.ClickHelper;
import com.tools.pay.entity.SubscribeRecord;
import com.tools.pay.ui.SubRecordActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object argument;
    public final int actionType;
    public final Object target;

    public ActionClickListener(Object target, Object argument, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Object argument = this.argument;
        Object target = this.target;
        // Only 0 is matched, so every other value, negative ones included, takes the record path.
        // A mismatched pair of objects throws ClassCastException here.
        switch (actionType) {
            case 0:
                ClickHelper.handleClick((View.OnClickListener) target, (ClickHelper) argument, view);
                return;
            default:
                SubRecordActivity.RecordActionHelper.onRecordClick((SubscribeRecord) target, (SubRecordActivity) argument, view);
                return;
        }
    }
}
