/*
 * A checked exception that carries only a message.
 */
package com.mideto.tables.database.exception;

public class DataException
        extends Exception
{
    public DataException(String message)
    {
        super(message);
    }
}
