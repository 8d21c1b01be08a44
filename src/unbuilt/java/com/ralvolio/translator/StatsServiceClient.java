/*
 * Client for a stats service reached through a bound Messenger; records and command codes are sent
 * as Messages, and records are queued while the client is not connected. The singleton binds to
 * DService on construction. When the binding connects, it stores the Messenger, sends command 6 if
 * autoStart is set, then flushes every queued record through sendRecord. A disconnect only clears
 * the connected flag, so later records queue again until the next connect. Send failures are
 * caught and swallowed and show up only as a false return from sendRecord.
 */
package com.ralvolio.translator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import dbgc.DService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class StatsServiceClient {
    public static volatile StatsServiceClient instance;

    /**
     * Thread-safe queue of records made while unbound; they are delivered and removed on the next
     * connect.
     */
    public final CopyOnWriteArrayList<SyncRecord> pendingRecords;
    /**
     * When true at connect time, message code 2 is sent after command 6; it is reset to false once
     * the queue is flushed.
     */
    public boolean pendingCommand;
    /**
     * Gates the command 6 that is sent on each connect.
     */
    public boolean autoStart;
    public Messenger messenger;
    /**
     * True between onServiceConnected and onServiceDisconnected; it decides whether sends go out
     * or records are queued.
     */
    public boolean connected;

    public StatsServiceClient(Context context) {
        Context appContext = context.getApplicationContext();
        this.connected = false;
        this.messenger = null;
        this.pendingRecords = new CopyOnWriteArrayList<SyncRecord>();
        this.pendingCommand = false;
        this.autoStart = true;
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
                HashMap<String, String> templates = SyncUtils.urlTemplates;
                // Wraps the service binder so that messages can be sent to the service's handler.
                Messenger serviceMessenger = new Messenger(service);
                StatsServiceClient client = StatsServiceClient.this;
                client.messenger = serviceMessenger;
                client.connected = true;
                if (client.autoStart) {
                    client.sendCommand(6);
                    if (client.pendingCommand) {
                        if (!client.connected) {
                            client.pendingCommand = true;
                        } else {
                            Message message = Message.obtain(null, 2);
                            try {
                                client.messenger.send(message);
                            } catch (RemoteException e) {
                                HashMap<String, String> ignored = SyncUtils.urlTemplates;
                            } catch (Exception e) {
                                HashMap<String, String> ignored = SyncUtils.urlTemplates;
                            }
                        }
                    }
                }

                // Deliver the records queued while the service was not bound
                CopyOnWriteArrayList<SyncRecord> queued = client.pendingRecords;
                // The CopyOnWriteArrayList iterator walks a snapshot, so removing each record
                // after sending it raises no ConcurrentModificationException.
                Iterator<SyncRecord> iterator = queued.iterator();

                while (iterator.hasNext()) {
                    SyncRecord record = iterator.next();
                    client.sendRecord(record);
                    queued.remove(record);
                }

                // The pending flag is reset only after the flush loop has run; each flushed record
                // is removed from the queue as it is walked.
                client.pendingCommand = false;
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
                HashMap<String, String> templates = SyncUtils.urlTemplates;
                // The messenger is kept; with connected false, sendCommand drops commands and
                // sendRecord queues records.
                StatsServiceClient.this.connected = false;
            }
        };
        HashMap<String, String> templates = SyncUtils.urlTemplates;
        this.autoStart = true;
        if (this.connected) {
            this.sendCommand(6);
        }

        Intent intent = new Intent(appContext, DService.class);
        // Binds with the application context so the binding is not tied to the caller;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Synchronized lazy singleton: only the first caller's context is used, and later context
     * arguments are ignored.
     */
    public static synchronized StatsServiceClient getInstance(Context context) {
        StatsServiceClient client;
        if (instance != null) {
            client = instance;
        } else {
            client = new StatsServiceClient(context);
            instance = client;
        }

        return client;
    }

    public final void sendCommand(int what) {
        // While unbound, the command is dropped rather than queued, unlike records.
        if (!this.connected) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
        } else {
            // Only the what code is sent, with no data bundle attached.
            Message message = Message.obtain(null, what);
            try {
                this.messenger.send(message);
            } catch (RemoteException e) {
                HashMap<String, String> templates = SyncUtils.urlTemplates;
            } catch (Exception e) {
                HashMap<String, String> templates = SyncUtils.urlTemplates;
            }
        }
    }

    public final boolean sendRecord(SyncRecord record) {
        if (!this.connected) {
            // Queued until the service is bound
            HashMap<String, String> templates = SyncUtils.urlTemplates;
            // Returns true for a queued record too, so true means sent or queued, not delivered.
            this.pendingRecords.add(record);
            return true;
        } else {
            Message message = Message.obtain(null, 1);
            Bundle bundle = new Bundle();
            // The service receives these short keys: rp report type, dt data type, dp dispatch
            // mode, tag, ot object type code, ov value text, ev event value, p priority, and t
            // timestamp in epoch milliseconds.
            bundle.putInt("rp", record.reportType);
            bundle.putInt("dt", record.dataType);
            bundle.putInt("dp", record.dispatchMode);
            bundle.putString("tag", record.tag);
            Object value = record.value;
            int objectType;
            // With dispatch mode 1, only JSONObject and Number values get a type code and all
            // others get -1; any other mode codes every value by its class. For example, mode 1
            // with a String gives -1, mode 2 with a String gives 8, mode 1 with an Integer gives
            // 2, and an unlisted class such as Boolean gives -1.
            if (1 != record.dispatchMode || value instanceof JSONObject || value instanceof Number) {
                if (value instanceof String) {
                    objectType = 8;
                } else if (value instanceof byte[]) {
                    objectType = 10;
                } else if (value instanceof JSONObject) {
                    objectType = 9;
                } else if (value instanceof Byte) {
                    objectType = 0;
                } else if (value instanceof Short) {
                    objectType = 1;
                } else if (value instanceof Integer) {
                    objectType = 2;
                } else if (value instanceof Long) {
                    objectType = 3;
                } else if (value instanceof Float) {
                    objectType = 4;
                } else if (value instanceof Double) {
                    objectType = 5;
                } else if (value instanceof BigInteger) {
                    objectType = 6;
                } else if (value instanceof BigDecimal) {
                    objectType = 7;
                } else {
                    objectType = -1;
                }
            } else {
                objectType = -1;
            }

            bundle.putInt("ot", objectType);
            String valueText;
            // Byte arrays become element lists, so {1, 2} gives [1, 2]; a null value becomes the
            // text null through String.valueOf.
            if (value instanceof byte[]) {
                valueText = Arrays.toString((byte[]) value);
            } else if (value instanceof JSONObject) {
                valueText = ((JSONObject) value).toString();
            } else {
                valueText = String.valueOf(value);
            }

            bundle.putString("ov", valueText);
            bundle.putString("ev", record.eventValue);
            bundle.putInt("p", record.priority);
            // record.date must be non-null; otherwise getTime throws NullPointerException, which
            // escapes because it is outside the try.
            bundle.putLong("t", record.date.getTime());
            message.setData(bundle);

            try {
                // Messenger.send throws RemoteException once the service's process is gone; that
                // or any other exception leads to a false return.
                this.messenger.send(message);
                return true;
            } catch (RemoteException e) {
                HashMap<String, String> templates = SyncUtils.urlTemplates;
            } catch (Exception e) {
                HashMap<String, String> templates = SyncUtils.urlTemplates;
            }

            return false;
        }
    }
}
