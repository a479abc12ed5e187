/*
 * Runs the camera-permission check from the use case and republishes each boolean it yields on
 * loadingState, while UI states go out through the delegated event bus. Both the retry and dismiss
 * paths collect the check in viewModelScope, but only retry resets the UI to Idle on a false
 * result; refresh skips the check and marks the UI Done.
 */
package io.gallero.sdk.ui.view.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PermissionViewModel(
    private val checkCameraPermissionUseCase: CheckCameraPermissionUseCase
) : ViewModel(), EventBus by EventBusImpl(), LoadingContract {

    /**
     * With no replay, a value emitted while nobody collects is lost; the one extra buffer slot
     * lets a single value wait for a slow collector.
     */
    override val loadingState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    override fun retry() {
        checkCameraPermissionUseCase.checkCameraPermission()
            .onEach {
                // A false result resets the UI to Idle before the flag is published, so collectors
                // see that state change first.
                if (!it) {
                    emit(UiState.Idle)
                }
                loadingState.emit(it)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * Unlike retry, the UI state is never reset here.
     */
    override fun dismiss() {
        checkCameraPermissionUseCase.checkCameraPermission()
            .onEach { loadingState.emit(it) }
            .launchIn(viewModelScope)
    }

    override fun refresh() {
        viewModelScope.launch {
            emit(UiState.Done)
        }
    }
}
