package com.e1c.g5.runtime.core.prjsource.common.espi;

/**
 * Stand-in for the server's repository of an application's project sources.
 */
public interface ProjectSourceRepository
{

}
