// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.constants.ConstantsAPI): the command
// types of the replies the app receives.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    private ConstantsAPI() {
    }
}
