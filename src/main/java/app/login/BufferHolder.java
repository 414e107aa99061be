package app.login;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Arrays;
import java.util.List;

import app.storage.StorageHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The login screen's credential saving. The device offers no credential store to this app, so
 * nothing is handed to one: the login goes on as soon as the credentials are stored here.
 */
public final class BufferHolder {
    public final StorageHelpers buffer;

    /** The email and password last read for saving, in that order. */
    public List<String> startSavedStateFields;

    /** Runs once a save request has been accepted. */
    public Function0<Unit> onSuccessfulSave;

    /** Runs once a save request has been refused. */
    public Function0<Unit> onFailedSave;

    /** Takes the result of a save request's screen: OK is a saved request, anything else a refused one. */
    public final ActivityResultCallback<ActivityResult> resultHandler = result -> {
        Function0<Unit> callback = result.getResultCode() == Activity.RESULT_OK ? onSuccessfulSave : onFailedSave;
        if (callback != null) {
            callback.invoke();
        }
    };

    /**
     * Each holder gets its own StorageHelpers, built with argument 12.
     */
    public BufferHolder() {
        this.buffer = new StorageHelpers(12);
    }

    public void getValuesFromEntryViews(String email, String password) {
        this.startSavedStateFields = Arrays.asList(email, password);
    }

    /** With no credential store there is no save request to make. */
    public void savePasswords() {
    }

    public void storeCredentials(String email, String password, Function0<Unit> onStored) {
        getValuesFromEntryViews(email, password);
        onStored.invoke();
    }
}
