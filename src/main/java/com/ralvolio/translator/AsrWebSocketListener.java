/*
 * Relays OkHttp WebSocket callbacks for one AsrSession to the main thread. Each callback first
 * cancels the session's timeout task on MainThreadHandler.mainHandler, then usually posts a
 * Runnable that walks a copy of the session's listener list. The session is shared state: onOpen
 * stores the socket, sets state to 1 and clears reconnect bookkeeping, and onClosed sets state to
 * -1. onFailure either reports a close, when the session is stopped, or asks the session to
 * schedule a reconnect. Text frames reach each AsrStateListener, and an open tells each started
 * AsrManager whether this is a first start or a restart.
 */
package com.ralvolio.translator;

import com.youdao.ydasr.AsrManager;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class AsrWebSocketListener extends WebSocketListener {
    /**
     * Session whose timeout and reconnect tasks, socket, state and listener list every callback
     * reads or updates; set once in the constructor.
     */
    public final AsrSession listenerState;

    public AsrWebSocketListener(AsrSession session) {
        super();
        this.listenerState = session;
    }


    @Override
    public final void onClosed(WebSocket webSocket, int code, String reason) {
        AsrSession session = listenerState;
        // Cancelling the timeout before notifying keeps it from firing for a socket that has
        // already reported it is closed.
        MainThreadHandler.mainHandler.removeCallbacks(session.timeoutTask);
        MainThreadHandler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<AsrStateListener> listeners = AsrWebSocketListener.this.listenerState.listeners;
                if (listeners != null) {
                    // A copy is iterated so listeners that change the list during onSocketClosed
                    // cannot break the loop.
                    for (AsrStateListener listener : new ArrayList<>(listeners)) {
                        listener.onSocketClosed();
                    }
                }

            }
        });
        // Written on the callback thread right after posting, not inside the Runnable; onOpen is
        // what sets state back to 1.
        session.state = -1;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        MainThreadHandler.mainHandler.removeCallbacks(listenerState.timeoutTask);
        MainThreadHandler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<AsrStateListener> listeners = AsrWebSocketListener.this.listenerState.listeners;
                if (listeners != null) {
                    // Every entry is cast to AsrSocketListener, so any other listener type throws
                    // ClassCastException. Listeners remove themselves, so a copy is walked.
                    for (AsrSocketListener listener : (ArrayList<AsrSocketListener>) (ArrayList) new ArrayList<>(listeners)) {
                        // Each listener is detached from the session its wrapper reports; a
                        // listener whose wrapper returns no session stays registered.
                        AsrSession session = listener.getWrapper().getSession();
                        if (session != null) {
                            session.removeListener(listener);
                        }
                    }

                }
            }
        });
    }


    @Override
    public final void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
        AsrSession session = listenerState;
        MainThreadHandler.mainHandler.removeCallbacks(session.timeoutTask);
        // A stopped session treats the failure as an ordinary close, so listeners get
        // onSocketClosed and no reconnect is tried.
        if (session.stopped) {
            MainThreadHandler.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<AsrStateListener> listeners = AsrWebSocketListener.this.listenerState.listeners;
                    if (listeners != null) {
                        for (AsrStateListener listener : new ArrayList<>(listeners)) {
                            listener.onSocketClosed();
                        }
                    }

                }
            });
        } else if (!session.connecting) {
            String.valueOf(response);
            // Reached only when the session is neither stopped nor already connecting, so a
            // failure during a connect attempt does not queue a second reconnect.
            session.scheduleReconnect();
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, ByteString bytes) {
        MainThreadHandler.mainHandler.removeCallbacks(listenerState.timeoutTask);
        MainThreadHandler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<AsrStateListener> listeners = AsrWebSocketListener.this.listenerState.listeners;
                if (listeners != null) {
                    for (AsrStateListener listener : new ArrayList<>(listeners)) {
                        listener.getClass();
                    }
                }

            }
        });

    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        AsrSession session = listenerState;
        // The timeout is cleared and the live socket published before the state changes to 1, so
        // code that sees state 1 also sees the socket.
        MainThreadHandler.mainHandler.removeCallbacks(session.timeoutTask);
        session.webSocket = webSocket;
        session.state = 1;
        // A successful open cancels any pending reconnect and resets the retry count, so a later
        // failure starts counting from zero again.
        MainThreadHandler.mainHandler.removeCallbacks(session.reconnectTask);
        session.reconnectCount = 0;
        MainThreadHandler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<AsrStateListener> listeners = AsrWebSocketListener.this.listenerState.listeners;
                if (listeners != null) {
                    for (AsrSocketListener listener : (ArrayList<AsrSocketListener>) (ArrayList) new ArrayList<>(listeners)) {
                        AsrManager manager = ((AsrManager.EngineListener) listener.getWrapper().getEngineListener()).getManager();
                        // Only managers whose recognition has been started react to the open; the
                        // rest ignore it.
                        if (manager.mHasStart) {
                            manager.isHasConnected = true;
                            // First connection starts the silence timers, a reconnect only reports the restart
                            if (!manager.mHasReconnect) {
                                manager.mAsrListener.onAsrStart();
                                // The start and end silence timers are posted with the timeouts
                                // from the manager's AsrParams, in milliseconds as postDelayed
                                // expects.
                                MainThreadHandler.mainHandler.postDelayed(manager.silentStartRunnable,
                                        manager.getMAsrParams().getTimeoutStart());
                                MainThreadHandler.mainHandler.postDelayed(manager.silentEndRunnable,
                                        manager.getMAsrParams().getTimeoutEnd());
                            } else {
                                manager.mAsrListener.onAsrRestart();
                            }
                            // Clearing the flag means the next open reports onAsrStart again
                            // unless the flag is set before it.
                            manager.mHasReconnect = false;
                        }
                    }

                }
            }
        });
    }

    @Override
    public final void onMessage(WebSocket webSocket, String message) {
        // Any incoming text counts as activity, so the pending timeout is cancelled before the
        // message is delivered.
        MainThreadHandler.mainHandler.removeCallbacks(this.listenerState.timeoutTask);
        MainThreadHandler.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<AsrStateListener> listeners = AsrWebSocketListener.this.listenerState.listeners;
                if (listeners != null) {
                    for (AsrStateListener listener : new ArrayList<>(listeners)) {
                        // The raw text is delivered unchanged on the main thread to each listener,
                        // in list order.
                        listener.onMessage(message);
                    }

                }
            }
        });
    }
}
