/*
 * The checked exception MatchDao.findMatch throws when no match has the requested id.
 */
package com.mideto.tables.database.dao;

public class DaoException
        extends Exception
{
    public DaoException(String message)
    {
        super(message);
    }
}
