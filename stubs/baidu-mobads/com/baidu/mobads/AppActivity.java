// Stand-in for the Baidu mobads SDK (com.baidu.mobads): the SDK's landing page. The stand-in opens
// no landing page, so its colour setting has no effect.
package com.baidu.mobads;

public class AppActivity {

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
    }

    public enum ActionBarColorTheme {
        ACTION_BAR_WHITE_THEME
    }
}
