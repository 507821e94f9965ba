/*
 * Sets the mobile ads SDK's request configuration with a fixed list of test device IDs, then
 * starts the SDK.
 */
package io.jalmezo

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

object AppUtil {

    fun initAds(context: Context) {
        // Register test devices for ads.
        val devices: MutableList<String> = arrayListOf()
        devices.add("B3EEABB8EE11C2BE770B684D95219ECB")
        devices.add("43403516B080F63F732A35FC6879E72F")
        devices.add("5C93F44A16FAC9E3A7DC558140C20EE6")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(devices).build()
        // The configuration is set before initialize so it applies from the first request.
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(context)
    }
}
