// Stand-in for the XPand ad/task SDK (com.ixtario): where the SDK's log lines go (AdxLog.setLogger).
package com.ixtario.ul;

public interface LogInterface {
    void d(String tag, String msg);

    void e(String tag, String msg, Throwable t);
}
