// Stand-in for the AWS Android SDK (com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver).
// One upload: its state and bytes, told to the listener set with setTransferListener.
package com.amazonaws.mobileconnectors.s3.transferutility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The copy runs on the main thread and progress is reported once, after the whole file is written;
 * the SDK's observer gets repeated progress updates from an upload running in the background.
 */
public class TransferObserver {

    private final int id;
    private final long bytesTotal;
    private long bytesTransferred;
    private TransferState state = TransferState.WAITING;
    private TransferListener listener;

    TransferObserver(int id, long bytesTotal) {
        this.id = id;
        this.bytesTotal = bytesTotal;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    public TransferState getState() {
        return state;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    /** Runs on the main thread: IN_PROGRESS, the copy, then COMPLETED (or onError and FAILED). */
    void copy(File source, File target) {
        setState(TransferState.IN_PROGRESS);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                bytesTransferred += n;
            }
        } catch (IOException e) {
            if (listener != null) listener.onError(id, e);
            setState(TransferState.FAILED);
            return;
        }
        if (listener != null) listener.onProgressChanged(id, bytesTransferred, bytesTotal);
        setState(TransferState.COMPLETED);
    }

    private void setState(TransferState newState) {
        state = newState;
        if (listener != null) listener.onStateChanged(id, newState);
    }
}
