/* Stand-in for the hidden platform interface com.android.internal.telephony.ITelephony (not in
 * the public SDK; android-all 15's copy lacks endCall): declares only the endCall() the app
 * calls on the object TelephonyManager's hidden getITelephony() returns. */
package com.android.internal.telephony;

public interface ITelephony {
    void endCall();
}
