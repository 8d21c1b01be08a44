/*
 * A Runnable that picks one of four jobs by action and casts target and argument to the types that
 * job needs. Actions 0 and 1 forward to Camera2CameraControl.b and FragmentStrictMode.a. Action 2
 * runs a language search for SimLangChoiceDialogFragment. Any other value forwards a network type
 * to a listener.
 */
package com.ralvolio.translator

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.viewModelScope
import com.ralvolio.translator.dialog.language.SearchData
import com.ralvolio.translator.utils.NetChangeObserver
import com.ralvolio.translator.utils.NetworkChangeCallback
import kotlinx.coroutines.launch

class TaskRunnable3(
    private val target: Any?,
    private val argument: Any?,
    private val action: Int) :
    Runnable {
    override fun run(){
        // The casts do not check action against the real types, so a mismatched target or argument
        // throws ClassCastException.
        if (action==0){
            Camera2CameraControl.b(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<Void>?)
        }else if (action==1){
            FragmentStrictMode.a(target as FragmentStrictMode.Policy?, argument as Violation)
        }else if (action==2){
            val dialog = target as SimLangChoiceDialogFragment
            val content = argument as String
            val viewModel = dialog.mVm()
            // Cancels any search still running, so only the latest text can post results.
            viewModel.searchJob?.cancel(null)
            // Empty text posts SearchData(null, -1) straight away instead of starting a search.
            if (content.isEmpty()) {
                viewModel.searchResult.post(SearchData(null, -1))
            } else {
                // The new job is stored so the next run can cancel it.
                viewModel.searchJob = viewModel.viewModelScope.launch {
                    viewModel.searchLanguages(content)
                }
            }
        }else{
            // Reached for any action other than 0, 1 or 2.
            val callback = target as NetworkChangeCallback
            val state = argument as NetChangeObserver.NetworkType
            val observer = callback.observer
            // The network type is forwarded only while a listener is set and the observer reports
            // it is listening.
            if (observer.listener != null && observer.isListening()) {
                observer.listener?.onNetworkChanged(state)
            }
        }
    }

}
