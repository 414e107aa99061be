/*
 * Wraps an InputConnection so that content committed by an input method is turned into a ClipData
 * payload of its description and content URI. That payload is offered to a LabelEditText through
 * ViewCompat.performReceive. The wrapped connection handles the commit when granting permission
 * fails or the receiver returns a non-null result.
 */
package input;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.ui8.DispatchHolder;

import com.mapbox.maps.m_2;

import compat.Badge;

import content.ContentBuilder;
import content.ContentBuilderImpl;
import content.ContentPayload;
import content.ViewCompat;

import widget.LabelEditText;

import wrapper.ContentInfoWrapper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final m_2 listener;

    public ContentInputConnection(InputConnection inputConnection, m_2 listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ContentInfoWrapper contentInfoCompat = inputContentInfo == null ? null : new ContentInfoWrapper(new Badge(inputContentInfo, 6), 6);
        m_2 listener = this.listener;
        Bundle obtain = bundle;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, so read access is
        // requested before the receiver gets the URI.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((Badge) contentInfoCompat.impl).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the grant fails, nothing is offered to the receiver, and the original
                // arguments go straight to the wrapped connection.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((Badge) contentInfoCompat.impl).value;
            // The extras are copied so the caller's Bundle is not altered, and the content info is
            // stored under a fixed key for the receiver.
            obtain = bundle == null ? new Bundle() : new Bundle(bundle);
            obtain.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipDescription description = ((InputContentInfo) ((Badge) contentInfoCompat.impl).value).getDescription();
        ClipData.Item item = new ClipData.Item(((InputContentInfo) ((Badge) contentInfoCompat.impl).value).getContentUri());
        ClipData clipData = new ClipData(description, item);
        ContentBuilder contentBuilderImpl;
        // API 31 and later use one builder and older levels another; both get the same clip and
        // flag value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilderImpl = new DispatchHolder(clipData, 2);
        } else {
            ContentBuilderImpl impl = new ContentBuilderImpl();
            contentBuilderImpl = impl;
            impl.clip = clipData;
            impl.flags = 2;
        }
        contentBuilderImpl.setLinkUri(((InputContentInfo) ((Badge) contentInfoCompat.impl).value).getLinkUri());
        contentBuilderImpl.setExtras(obtain);

        ContentPayload build = contentBuilderImpl.build();
        // A null result short-circuits to true; any non-null result hands the original, unmodified
        // arguments to the wrapped connection.
        return ViewCompat.performReceive((LabelEditText) listener.e, build) == null || super.commitContent(inputContentInfo, flags, bundle);
    }
}
