package com.e1c.g5.datalayer;

/**
 * Stand-in for the server's data layer, handed in by the server; nothing here calls a member of it.
 */
public interface IG5DataLayer
{

}
