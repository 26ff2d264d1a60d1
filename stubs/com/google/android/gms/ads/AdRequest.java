// A plain stand-in for Google Mobile Ads (no registry here serves it): only the called members.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build() { return new AdRequest(); }
    }
}
