/*
 * Implements AdStatusListener with empty callbacks; getErrorMessage always returns null, so
 * callers get no message.
 */
package app.ads.loader;

import com.mideto.tables.admanager.AdStatusListener;

public class NoOpAdListener implements AdStatusListener {
    /**
     * The ad type is ignored.
     */
    @Override
    public void setAdType(int type) {}

    @Override
    public void onErrorCode(int error) {}

    @Override
    public String getErrorMessage() { return null; }

}
