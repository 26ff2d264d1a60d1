package com.mideto.tables.data;

/**
 * A source of ad settings; nothing is read from it yet.
 */
public interface AdsSource
{
}
