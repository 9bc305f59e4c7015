// Stand-in for the Vungle ad SDK (com.vungle.warren): playback settings. The stand-in plays
// nothing, so they have no effect.
package com.vungle.warren;

import java.util.Map;

public class AdConfig {

    public void setExtraSettings(Map<String, Object> settings) {
    }

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
    }

    public void setAutoRotate(boolean autoRotate) {
    }

    public void setMuted(boolean muted) {
    }
}
