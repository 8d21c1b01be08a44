// Stand-in for the statistics service dbgc.DService of an outside reporting SDK (not published). The SDK is not
// rebuilt: clients can bind and send their Messenger messages, which are logged and dropped.
package dbgc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;

public class DService extends Service {
    private static final String TAG = "DService";

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> {
        Log.d(TAG, "message " + message.what + " dropped (stand-in, nothing is reported)");
        return true;
    }));

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
