/*
 * A stored match that is itself a Match; getMatch returns this same object, not a copy.
 */
package com.mideto.tables.model;

/**
 * The stored form of a match.
 */
public class MatchEntity
        extends Match
{
    public Match getMatch() { return this; }
}
