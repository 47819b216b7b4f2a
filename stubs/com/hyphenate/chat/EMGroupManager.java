// Stand-in for the Easemob/Hyphenate IM SDK group manager (com.hyphenate.chat.EMGroupManager). The app keeps its
// groups on its own server and files group messages by group id, so loading the local group list has nothing to do.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
