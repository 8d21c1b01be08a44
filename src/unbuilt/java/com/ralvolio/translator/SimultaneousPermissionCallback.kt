package com.ralvolio.translator

import android.os.Bundle
import android.os.RemoteException
import androidx.fragment.app.Fragment
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

class SimultaneousPermissionCallback constructor(private val payload0: Any,
                                                 private val payload1: Any) : PermissionCallback {

    override fun onPermissionResult(granted: Boolean,
                                    grantedList: ArrayList<String?>,
                                    deniedList: ArrayList<String?>) {
        val payload0 = this.payload0
        val payload1 = this.payload1

        val fragment = (payload0 as SimultaneousTranslationFragment)
        val host = (payload1 as Fragment)

        if (granted) {
            val bundle = Bundle()
            bundle.putString("function_type", "simultaneous_translator")
            Analytics.reportEventWithBundle(AppContext.context, "microphone_permission_request_success", bundle)
            if (IoUtil.hasPermission(host.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {

                if (host is PermissionDialog) {
                    (host as PermissionDialog).dismiss()
                }

                val activity = fragment.activity
                if (activity != null) {
                    fragment.getRecorder().start(activity)
                }

            } else {
                fragment.checkStoragePermission(host)
            }
        } else if (deniedList.contains("android.permission.RECORD_AUDIO")) {
            fragment.showPermissionDialog(host, "RECORD_AUDIO")
        }
    }

    // 读取设备标识并回调结果，然后断开服务连接
    fun deliverDeviceId(openDeviceId: OpenDeviceId) {
        val helper = (payload0 as OpenDeviceIdHelper)
        val listener = (payload1 as DeviceIdManager.Listener)

        var supported: Boolean
        try {
            val service = openDeviceId.service
            supported = if (service != null) {
                service.isSupported()
            } else {
                false
            }
        } catch (e: RemoteException) {
            supported = false
        }

        if (supported) {
            if (openDeviceId.context == null) {
                throw IllegalArgumentException("Context is null, must be new OpenDeviceId first")
            }
            var deviceId: String?
            try {
                val service = openDeviceId.service
                deviceId = if (service != null) {
                    service.getDeviceId()
                } else {
                    null
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                deviceId = null
            }
            (listener as DeviceIdReceiver).onResult(true, deviceId)
        } else {
            (listener as DeviceIdReceiver).onResult(false, null)
        }

        try {
            openDeviceId.context!!.unbindService(openDeviceId.connection)
        } catch (e: IllegalArgumentException) {
        }
        openDeviceId.service = null
        helper.isConnecting = false
    }
}
