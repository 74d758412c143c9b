// Stand-in for Google Play services Nearby (com.google.android.gms.nearby, a device/Play-services host not served here): only the members this app calls. Nearby is reported as not available.
package com.google.android.gms.nearby.messages;

/** Signal of a message found over Bluetooth Low Energy (never delivered here). */
public interface BleSignal {
}
