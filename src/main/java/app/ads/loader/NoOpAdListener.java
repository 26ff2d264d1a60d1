package app.ads.loader;

import com.mideto.tables.admanager.AdStatusListener;

public class NoOpAdListener implements AdStatusListener {
    /**
     * Error codes are discarded.
     */
    @Override
    public void onErrorCode(int error) {}

    /**
     * This always returns null, so callers must handle a missing message.
     */
    @Override
    public String getErrorMessage() { return null; }

}
