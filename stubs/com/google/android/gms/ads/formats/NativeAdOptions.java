// A plain stand-in for Google Mobile Ads (no registry here serves it): only the called members.
package com.google.android.gms.ads.formats;

public class NativeAdOptions
{
    public static class Builder
    {
        /**
         * The placement is dropped here, while the real builder keeps it.
         */
        public Builder setAdChoicesPlacement(int placement) { return this; }

        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
