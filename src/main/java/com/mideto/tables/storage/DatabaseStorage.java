package com.mideto.tables.storage;

/**
 * A store of the default selection; the app hands none.
 */
public interface DatabaseStorage
{
}
