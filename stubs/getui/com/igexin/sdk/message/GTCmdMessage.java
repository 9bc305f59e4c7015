// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage): the result of a command
// (set tag, bind alias, ...).
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int mAction;

    public GTCmdMessage(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
