package com.ralvolio.translator.pay.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * VIP status of a user identified by open id.
 */
public class VipStatus {
    /**
     * Open id of the user.
     */
    @NonNull
    public String openId = "";
    /**
     * Vip status condition.
     */
    @NonNull
    public boolean isVip = false;
    /**
     * Finish date time of current VIP, may be null.
     */
    @Nullable
    public String vipFinishAt = null;
    /**
     * Whether current VIP is in cycle.
     */
    public boolean inCycle = false;
    /**
     * Current VIP agreement number.
     */
    public String agreementNo = "";
    /**
     * The last VIP agreement number.
     */
    public String lastAgreementNo = "";
}
