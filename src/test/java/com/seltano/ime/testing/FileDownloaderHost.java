package com.seltano.ime.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * FileDownloader runs its downloads in its own service, which it binds. Robolectric binds no
 * service by itself: this creates the service and hands its binder to the bind, as the system would.
 * FileDownloader keeps its connection and database in statics: each test sets them up for its own
 * application, as a new process would, and unbinds at its end. Service and app share one process
 * here, so one message flow: after the service takes it, it is handed back to the app's side.
 */
public final class FileDownloaderHost {

    private FileDownloaderHost() {
    }

    public static void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setupOnApplicationOnCreate(app);
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                .create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    public static void unbindService() {
        FileDownloader.getImpl().unBindService();
    }
}
