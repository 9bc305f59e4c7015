/*
 * Interface of four methods, each taking an android.os.Message, for the launch, resume, pause and
 * stop steps.
 */
package com.seltano.ime.module.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message msg);

    void finishResumeActivity(Message msg);

    void finishPauseActivity(Message msg);

    void finishStopActivity(Message msg);

}
