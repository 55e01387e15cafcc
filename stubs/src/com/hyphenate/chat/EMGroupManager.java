// Stand-in for the Easemob chat SDK's group manager (com.hyphenate.chat), which no registry serves:
// the app has no group chat, so there are no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
