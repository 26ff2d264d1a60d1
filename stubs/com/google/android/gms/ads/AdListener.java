// A plain stand-in for Google Mobile Ads (no registry here serves it): only the called members.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
