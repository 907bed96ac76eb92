/*
 * Stand-in for Mac OS X's com.apple.eawt.ApplicationEvent: an event with nothing in it.
 */
package com.apple.eawt;

/**
 * Unlike Mac OS X's, this has no setHandled.
 */
public class ApplicationEvent
	{
	}
