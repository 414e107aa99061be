package app.login;

import app.storage.StorageHelpers;

public final class BufferHolder {
    public final StorageHelpers buffer;

    /**
     * Each holder gets its own StorageHelpers, built with argument 12.
     */
    public BufferHolder() {
        this.buffer = new StorageHelpers(12);
    }
}
