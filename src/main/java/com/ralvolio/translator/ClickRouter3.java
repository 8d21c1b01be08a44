/*
 * A click listener that sends each click to one of two handlers, chosen by a fixed route id: 0
 * goes to PayClickHandler and any other value goes to VipAccountDialog.
 */
package com.ralvolio.translator;

import android.view.View;

import com.tools.pay.PayClickHandler;
import com.tools.pay.ui.VipAccountDialog;

public final class ClickRouter3 implements View.OnClickListener {
    /**
     * Selects which click action runs.
     */
    public final int routeId;

    public ClickRouter3(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public void onClick(View view) {
        switch (routeId) {
            case 0 -> {
                PayClickHandler.handleClick(view);
            }
            default -> {
                VipAccountDialog.handleClick(view);
            }
        }
    }

}
