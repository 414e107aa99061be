/*
 * Memory-maps the whole content behind a URI read-only, opening it through the content resolver.
 * The stream and descriptor are closed before returning, and an I/O failure or a URI with no
 * descriptor yields null rather than an exception.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class ImageFileBuffers {
    public static MappedByteBuffer loadMappedBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
            // openFileDescriptor can return null, in which case there is nothing to close and null
            // is returned.
            if (parcelFileDescriptor == null) {
                MappedByteBuffer mappedByteBuffer = null;
                if (parcelFileDescriptor == null) return mappedByteBuffer;
                parcelFileDescriptor.close();
                return mappedByteBuffer;
            }
            MappedByteBuffer mappedByteBuffer;
            try {
                FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                try {
                    FileChannel fileChannel = fileInputStream.getChannel();
                    long size = fileChannel.size();
                    // A mapping does not depend on its channel, so the buffer stays readable after
                    // the stream and descriptor are closed below.
                    mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                }
                catch (Throwable streamError) {
                    try {
                        fileInputStream.close();
                    }
                    catch (Throwable streamCloseError) {
                        // A close failure is attached to the first error, so the first error is
                        // the one that is rethrown.
                        streamError.addSuppressed(streamCloseError);
                    }
                    throw streamError;
                }
                fileInputStream.close();
            }
            catch (Throwable descriptorError) {
                try {
                    parcelFileDescriptor.close();
                }
                catch (Throwable descriptorCloseError) {
                    descriptorError.addSuppressed(descriptorCloseError);
                }
                throw descriptorError;
            }
            parcelFileDescriptor.close();
            return mappedByteBuffer;
        }
        catch (IOException iOException) {
            return null;
        }
    }
}
