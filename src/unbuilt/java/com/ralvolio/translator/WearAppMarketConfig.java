/*
 * Supplies a fixed package name and one SHA-256 fingerprint string, building a new list on every
 * getFingerprints call.
 */
package com.ralvolio.translator;

import java.util.ArrayList;

public final class WearAppMarketConfig extends BaseItemData {
    @Override
    public final String getPackageName() {
        return "com.huawei.appmarket.wear";
    }

    @Override
    public final ArrayList getFingerprints() {
        ArrayList sha256List = new ArrayList();
        sha256List.add("A9436644E0BD71FF512C63839F8AC27114399F36956958688555DFCC63257EDE");
        return sha256List;
    }
}
