// Stand-in for the Easemob chat SDK's options (com.hyphenate.chat), which no registry serves:
// the app adds no friends, so the invitation option has nothing to act on.
package com.hyphenate.chat;

public class EMOptions {

    public void setAcceptInvitationAlways(boolean value) {
    }
}
