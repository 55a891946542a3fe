/*
 * Connectivity is tracked only while the LiveData has active observers. onActive seeds the value
 * from the active network and registers a callback for internet-capable networks, and onInactive
 * unregisters that callback.
 */
package com.belderex.delnet.livedata

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Whether the device is online: the current state once observed, then true when a network becomes
 * available and false when it is lost.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because network callbacks arrive off the main thread, where
            // setValue would throw.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        @Suppress("DEPRECATION")
        value = connectivityManager.activeNetworkInfo?.isConnected == true
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
