package com.soltemex.mobileapps.funforkids.framework;

/**
 * File access of the game; the host creates one, and no screen reads files through it yet.
 */
public interface FileIO
{
}
