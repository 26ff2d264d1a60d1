/*
 * Callbacks through which ad loading reports its type and error codes.
 */
package com.mideto.tables.admanager;

public interface AdStatusListener
{
    void setAdType(int type);

    void onErrorCode(int error);

    String getErrorMessage();
}
