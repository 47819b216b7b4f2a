// Stand-in for the Easemob/Hyphenate IM SDK connection listener (com.hyphenate.EMConnectionListener).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
