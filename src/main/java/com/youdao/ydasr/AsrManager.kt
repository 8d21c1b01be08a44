/*
 * Runs one streaming speech-recognition session through a single shared instance created by
 * getInstance. startConnect sets up the recognition parameters, Bluetooth SCO routing and a
 * websocket-backed SpeechStreamClient, and insertAudioBytes forwards caller audio to that client
 * once the engine reports it is ready. Engine callbacks arrive at the inner EngineListener, which
 * opens or closes the audio gate, schedules the silence and reconnect runnables on the main
 * handler, marks results that follow an empty-text segment as timeouts, and relays them to the
 * caller's AsrListener. stop tears down routing and the socket and clears flags and pending
 * callbacks, and destroy also drops the shared instance.
 */
package com.youdao.ydasr

import android.Manifest.permission
import android.content.Context
import android.content.IntentFilter
import android.media.AudioFormat
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralvolio.translator.AsrAudioController
import com.ralvolio.translator.AsrEngine
import com.ralvolio.translator.AsrEngineListener
import com.ralvolio.translator.AsrSession
import com.ralvolio.translator.AudioRouteListener
import com.ralvolio.translator.MainThreadHandler
import com.ralvolio.translator.SpeechStreamClient
import com.ralvolio.translator.WavWriter
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import com.youdao.ydasr.asrengine.model.AsrSocketCode
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * main manager of Asr,
 *
 * get the instance to use it
 */
class AsrManager private constructor(context: Context, private val mAppKey: String, private val asrParams: ASRParams, @JvmField val mAsrListener: AsrListener) :
    DefaultLifecycleObserver {
    /**
     * Built by setASRLanguage; startConnect checks isInitialized and falls back to default
     * languages when it was never set.
     */
    lateinit var mAsrParams: AsrParams
    private var mAsrEngine: AsrEngine? = null
    /**
     * True from startConnect until stop, so stop returns at once when nothing was started.
     */
    @Volatile
    @JvmField
    var mHasStart = false
    /**
     * Set by onAsrReady and consumed by onAsrEnd, so each ready allows one automatic reconnect; a
     * second end with no ready in between stops with INTERNAL_RECONNECT_ERROR.
     */
    @Volatile
    @JvmField
    var mHasReconnect = false

    /**
     * Held weakly so the manager does not keep the context alive; startConnect reports
     * INTERNAL_CONTEXT_LOST once it has been cleared.
     */
    private val mContextReference: WeakReference<Context>
    private var
            mBluetoothController: AsrAudioController

    /**
     * Last recognizer result, used to flag the next segment as a timeout and read by
     * sentenceRunnable.
     */
    private var mLastResult: AsrResult? = null


    private val mAsrEngineListener = EngineListener()


    inner class EngineListener : AsrEngineListener {

        val manager: AsrManager
            get() = this@AsrManager

        override fun onAsrStoped() {
        }

        // Restarts the silence timer, so onAsrSilentStart fires 10 s after the latest ready unless
        // stop or destroy removes it first. It also opens the audio gate checked by
        // insertAudioBytes.
        override fun onAsrReady() {
            MainThreadHandler.mainHandler.removeCallbacks(silentStartRunnable)
            MainThreadHandler.mainHandler.postDelayed(silentStartRunnable, SILENT_START_DELAY)
            mHasReconnect = true
            isHasConnected = true
        }

        override fun onVolumeChanged(volume: Int) {
            //无需处理
        }

        override fun onAsrBegin(code: Int) {
            //无需处理
        }

        override fun onAsrEndBySilent() {
            //无需处理
        }

        // Example: segment 1 ends with text "" and segment 2 then arrives, so the segment-2 result
        // goes out with isTimeout set. No-valid-audio results are passed on only for
        // AUDIO_STATE_PAUSE, and other codes are dropped.
        override fun onAsrResult(text: AsrResult, code: Int) {
            if (AsrListener.MESSAGE_WHAT_RECOGNIZER_RESULT == code) {
                if (text.segId != mLastSegId) {
                    mLastSegId = text.segId
                    if (mLastResult != null && TextUtils.isEmpty(mLastResult!!.text)) {
                        text.isTimeout = true
                    }
                }
                mLastResult = text

                mAsrListener.onAsrResult(text, code)
            } else if (AsrListener.MESSAGE_WHAT_NO_VALID_AUDIO_RESULT == code) {
                if (text.code == AsrResultCode.AUDIO_STATE_PAUSE) {
                    mAsrListener.onAsrResult(text, code)
                }
            }
        }

        // The listener hears the error before stop clears the session state.
        override fun onAsrError(code: AsrResultCode) {
            mAsrListener.onAsrError(code)
            stop()
        }

        // The first end after a ready schedules startConnect in 1 s; an end with no ready before
        // it ends the session with a reconnect error.
        override fun onAsrEnd(code: Int) {
            if (mHasReconnect) {
                startDelayed(RECONNECT_DELAY.toLong())
                mHasReconnect = false
            } else {
                stop()
                mAsrListener.onAsrError(AsrResultCode.INTERNAL_RECONNECT_ERROR)
            }
            // Closes the audio gate so frames sent during the reconnect gap are discarded, not
            // sent to a dead engine.
            isHasConnected = false

            mAsrListener.onAsrEnd(code)
        }

        // Removing before posting keeps at most one reconnect pending.
        private fun startDelayed(delay: Long) {
            MainThreadHandler.mainHandler.removeCallbacks(reconnectRunnable)
            MainThreadHandler.mainHandler.postDelayed(reconnectRunnable, delay)
        }

        // Clearing the last result after a socket failure stops a stale empty result from flagging
        // the next segment or being re-sent by sentenceRunnable.
        override fun onAsrSocketInfo(code: AsrSocketCode) {
            if (code === AsrSocketCode.ON_FAILURE) {
                mLastResult = null
                Log.e(TAG, "onAsrSocketInfo: now socket is closed!")
            }
        }
    }

    init {
        mContextReference = WeakReference(context)
        // Bluetooth route changes are passed straight to the caller's listener.
        mBluetoothController = AsrAudioController(context, object : AudioRouteListener {
            override fun onBluetoothAudioConnected() = mAsrListener.onBluetoothAudioConnected()

            override fun onBluetoothAudioDisconnected() = mAsrListener.onBluetoothAudioDisconnected()
        })
    }

    @JvmField
    val silentStartRunnable = Runnable {
        mAsrListener.onAsrSilentStart()
    }

    /**
     * Removed by stop and destroy along with the other runnables.
     */
    @JvmField
    val silentEndRunnable = Runnable { mAsrListener.onAsrSilentEnd() }

    private val reconnectRunnable = Runnable { startConnect() }


    /**
     * Works through INSTANCE rather than this, so it does nothing once destroy has cleared the
     * instance. An empty-text last result is sent again with isTimeout set, and the last result is
     * cleared in every case.
     */
    @JvmField
    val sentenceRunnable = Runnable label@{
        val manager = INSTANCE ?: return@label
        if (manager.mLastResult == null) {
            return@label
        }
        if (TextUtils.isEmpty(manager.mLastResult!!.text)) {
            manager.mLastResult!!.isTimeout = true
            manager.mAsrListener.onAsrResult(manager.mLastResult!!, AsrListener.MESSAGE_WHAT_RECOGNIZER_RESULT)
        }
        manager.mLastResult = null
    }

    /**
     * @param from  输入音频的语言
     * @param to    输出音频识别结果翻译成对应语言
     */
    fun setASRLanguage(from: String, to: String) {

        // Each call builds a fresh AsrParams, replacing the previous one, and then adds from, to
        // and the app key. The engine reads mAsrParams only when it is built, so a change takes
        // effect on the next startConnect.
        val sd =  asrParams.params();
        mAsrParams= AsrParams(sd)
        mAsrParams!!.addParam("from", from)
        mAsrParams!!.addParam("to", to)
        mAsrParams!!.addParam("APP_KEY",this.mAppKey)
    }

    //首帧是否加 wav 头
    @JvmField
    var addWavHead = false
    //文件buff数据
    private var wavByteArray: ByteArray? = null
    //是否上传第一帧
    private var mIsFirstFrame = true
    //标识stop/start切换时，数据重复问题
    @JvmField
    var isHasConnected = false
    /**
     *
     * @param byteArray 插入音频数据（最优16K单声道）
     */
    fun insertAudioBytes(byteArray: ByteArray) {
        // Audio is dropped until onAsrReady and after each end or stop.
        if (!isHasConnected) {
            return

        }
        // With addWavHead set, the first frame after each startConnect is sent wrapped in a WAV
        // header, because startConnect resets mIsFirstFrame.
        if (addWavHead && mIsFirstFrame) {
            mIsFirstFrame = false
            sendHeaderWithData(byteArray)
        } else {
            if (mAsrEngine != null) {
                mAsrEngine!!.sendAudio(byteArray)
            }
        }

    }

    /**
     * Starts at -1 so the first result always counts as a new segment; stop does not reset it.
     */
    private var mLastSegId = -1

    /**
     * Reports INTERNAL_PERMISSION_ERROR to the listener itself, so callers only need to return on
     * false.
     */
    private fun checkPermission(context: Context, asrListener: AsrListener): Boolean {
        val AUDIO1 = ContextCompat.checkSelfPermission(context, permission.RECORD_AUDIO)
        val STAROGE1 = ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE)
        // -1 is PackageManager.PERMISSION_DENIED. Recording is required; external-storage write
        // only when addWavHead is set.
        if ((addWavHead && STAROGE1 == -1) || AUDIO1 == -1) {
            asrListener.onAsrError(AsrResultCode.INTERNAL_PERMISSION_ERROR)
            return false
        }

        return true
    }

    /**
     * Unlike stop, this also cancels sentenceRunnable and clears INSTANCE, so the next getInstance
     * builds a new manager.
     */
    fun destroy() {
        stop()
        INSTANCE = null
        mHasStart = false
        mHasReconnect = false
        mLastResult = null
        MainThreadHandler.mainHandler.removeCallbacks(reconnectRunnable)
        MainThreadHandler.mainHandler.removeCallbacks(silentStartRunnable)
        MainThreadHandler.mainHandler.removeCallbacks(silentEndRunnable)
        MainThreadHandler.mainHandler.removeCallbacks(sentenceRunnable)
    }

    fun startConnect() {
        // Defaults to recognizing zh-CHS and translating to en.
        if (!this::mAsrParams.isInitialized) {
            setASRLanguage("zh-CHS", "en")
        }
        mIsFirstFrame = true
        mLastResult = null
        val context = mContextReference.get()
        if (context == null) {
            mAsrEngineListener.onAsrError(AsrResultCode.INTERNAL_CONTEXT_LOST)
            return
        }
        val isSuccess = checkPermission(context, mAsrListener)
        if (!isSuccess) {
            return
        }
        // Any earlier session is closed before a new engine replaces mAsrEngine. The call does
        // nothing when nothing has started.
        stop()
        //蓝牙 SCO 可用时注册蓝牙广播并切换到通话模式
        val bluetoothController = mBluetoothController
        // The isStarted guard keeps the receiver from being registered twice. Afterwards isStarted
        // is true only if SCO was set up, which is the condition stop uses to unregister the
        // receiver.
        if (!bluetoothController.isStarted) {
            bluetoothController.isStarted = true
            val started: Boolean
            if (bluetoothController.audioManager.isBluetoothScoAvailableOffCall) {
                bluetoothController.context.registerReceiver(bluetoothController.bluetoothReceiver,
                    IntentFilter("android.bluetooth.device.action.ACL_CONNECTED"))
                bluetoothController.context.registerReceiver(bluetoothController.bluetoothReceiver,
                    IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED"))
                bluetoothController.context.registerReceiver(bluetoothController.bluetoothReceiver,
                    IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED"))
                bluetoothController.audioManager.mode = 3
                bluetoothController.isBluetoothMode = true
                bluetoothController.scoStarter.start()
                bluetoothController.isScoStarting = true
                started = true
            } else {
                started = false
            }
            bluetoothController.isStarted = started
        }
        mHasStart = true
        // A new engine is built on every connect with the current params and the shared engine
        // listener.
        val engine = SpeechStreamClient(context, mAsrEngineListener, mAsrParams)
        mAsrEngine = engine
        // The URL and session are built here only when the engine did not create a session itself.
        if (engine.session == null) {
            engine.buildUrl()
            engine.session = AsrSession(context, engine.mUrl, mAsrParams)
        }
        engine.session?.let { client ->
            if (client.listeners == null) {
                client.listeners = ArrayList()
            }
            // Registers the engine's listener so socket events reach the engine and then
            // EngineListener.
            client.listeners!!.add(engine.listener)
        }
        engine.session?.let { client ->
            client.stopped = false
            client.connect()
        }
    }

    fun stop() {

        if (!mHasStart) {
            return
        }
        val bluetoothController = mBluetoothController
        if (bluetoothController.isStarted) {
            bluetoothController.isStarted = false
            bluetoothController.reset()
            bluetoothController.context.unregisterReceiver(bluetoothController.bluetoothReceiver)
            if (bluetoothController.audioManager.isBluetoothScoOn) {
                try {
                    bluetoothController.audioManager.stopBluetoothSco()
                } catch (e: Throwable) {
                }
            }
        }
        val engine = mAsrEngine
        if (engine != null) {
            // The cast holds because startConnect assigns mAsrEngine only a SpeechStreamClient.
            val streamClient = engine as SpeechStreamClient
            //通知服务端结束
            streamClient.session?.sendPayload("""{"end": "true"}""")
            streamClient.session?.let { client ->
                client.stopped = true
                // A state of -1 marks the session as already closed, so a second stop skips the
                // teardown.
                if (client.state != -1) {
                    MainThreadHandler.mainHandler.removeCallbacks(client.reconnectTask)
                    MainThreadHandler.mainHandler.removeCallbacks(client.timeoutTask)
                    client.reconnectCount = 0
                    val params = client.params
                    // When the params ask to wait for the server to disconnect, the socket is left
                    // open for the server to close.
                    if (params == null || !params.isWaitServerDisconnect) {
                        val okHttpClient = client.httpClient
                        if (okHttpClient != null) {
                            okHttpClient.dispatcher.cancelAll()
                        }
                        val webSocket = client.webSocket
                        // Sends close code 1000 (normal closure). When close returns false,
                        // listeners are told directly that the socket closed.
                        if (webSocket != null && !webSocket.close(1000, "normal close")) {
                            client.listeners?.forEach { it.onSocketClosed() }
                        }
                        client.state = -1
                    }
                }
            }
        }
        // Flags and callbacks are reset even when no engine exists.
        mHasStart = false
        mHasReconnect = false
        isHasConnected = false
        mLastResult = null
        MainThreadHandler.mainHandler.removeCallbacks(reconnectRunnable)
        MainThreadHandler.mainHandler.removeCallbacks(silentStartRunnable)
        MainThreadHandler.mainHandler.removeCallbacks(silentEndRunnable)
    }

    /**
     * Registered as a lifecycle observer, the manager destroys itself with its owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    @Keep
    companion object {

        private val TAG = AsrManager::class.java.simpleName

        private const val RECONNECT_DELAY = 1000//重连延迟时间
        /**
         * Ten seconds.
         */
        private const val SILENT_START_DELAY = (1000 * 10).toLong()//静音延迟

        // The recorder's format: 16 kHz mono 16-bit PCM.
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        @Volatile
        private var INSTANCE: AsrManager? = null


        /**
         * Double-checked locking builds the instance once. Later calls return it and ignore their
         * arguments, including a different listener or app key.
         */
        @JvmStatic
        fun getInstance(context: Context, appKey: String, asrParams: ASRParams, asrListener: AsrListener): AsrManager? {
            if (INSTANCE == null) {
                synchronized(AsrManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = AsrManager(context, appKey, asrParams, asrListener)
                    }
                }
            }

            return INSTANCE
        }
    }

    /**
     * Writes the frame as a new ydasr/first.wav on external storage, reads the whole file back and
     * sends the header plus the samples as one payload. The old file is deleted first, so the
     * read-back holds only this frame. If an IOException occurs, nothing is sent; mIsFirstFrame is
     * already false, so later frames go without a header.
     */
    private fun sendHeaderWithData(data: ByteArray) {
        try {
            val root = Environment.getExternalStorageDirectory()
            val root_dir_path = File.separator + "ydasr" + File.separator
            val root_dir = File(root, root_dir_path)
            if (!root_dir.exists() || !root_dir.isDirectory) {
                root_dir.mkdirs()
            }
            val file = File(root_dir, "first.wav")
            if (file.exists()) {
                file.delete()
            }
            val ar = WavWriter()
            // The header is written for 16 kHz mono 16-bit PCM, the format insertAudioBytes
            // expects.
            ar.open(file.absolutePath, SAMPLE_RATE, CHANNEL, AUDIO_FORMAT)
            val len = data.size

            if (ar.output != null) {

                try {
                    ar.output!!.write(data, 0, len)
                    ar.bytesWritten = ar.bytesWritten + len
                    val pre: Byte = data[0]
                    val last: Byte = data[data.size - 1]
                    val center: Byte = data[data.size / 2]
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The writer is closed before the file is read back.
            ar.close()
            //保存本地然后读取
            var fileContent: ByteArray? = null
            try {
                val inputStream = BufferedInputStream(
                    FileInputStream(
                        file
                    )
                )
                fileContent = ByteArray(inputStream.available())
                inputStream.read(fileContent) // 读取文件中的内容到 bytes[] 数组
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (fileContent != null) {
                mAsrEngine?.sendAudio(fileContent)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }


}
