// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk, not served): request and answer type numbers.
package com.tencent.mm.sdk.modelbase;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
