// Stand-in for the AWS Android SDK (com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility).
// No S3 here: upload copies the file to <files dir>/s3/<bucket>/<key> of the given context and
// reports to the observer's listener on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;

/**
 * upload copies the file into the context's files directory and never contacts S3, so the ACL and
 * S3 client are ignored, and build() drops the awsConfiguration. Ids come from a static counter
 * that starts at 1 for each process.
 */
public class TransferUtility {

    private static int nextId;

    private final AmazonS3Client s3Client;
    private final Context context;

    public TransferUtility(AmazonS3Client s3Client, Context context) {
        this.s3Client = s3Client;
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList cannedAcl) {
        int id;
        synchronized (TransferUtility.class) {
            id = ++nextId;
        }
        final TransferObserver observer = new TransferObserver(id, file.length());
        final File target = new File(context.getFilesDir(), "s3/" + bucket + "/" + key);
        new Handler(Looper.getMainLooper()).post(() -> observer.copy(file, target));
        return observer;
    }

    public static class Builder {
        private Context context;
        private AmazonS3Client s3Client;
        private AWSConfiguration awsConfiguration;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client, context);
        }
    }
}
