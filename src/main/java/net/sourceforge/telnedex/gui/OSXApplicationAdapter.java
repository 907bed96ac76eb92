package net.sourceforge.telnedex.gui;

import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;

import net.sourceforge.telnedex.FleshLogic;

/**
 * Singleton that answers the Preferences item of the Mac OS X application menu.
 */
public class OSXApplicationAdapter
	implements ApplicationListener
	{
	private static OSXApplicationAdapter instance = null;
	
	private FleshLogic myFleshLogic;
	
	/**
	 * The FleshLogic from the first call is kept, so later calls, even with null, return the
	 * adapter built first.
	 */
	public static synchronized OSXApplicationAdapter getInstance(FleshLogic myFleshLogic)
		{
		if (instance == null)
			instance = new OSXApplicationAdapter(myFleshLogic);
		return instance;
		}
	
	private OSXApplicationAdapter(FleshLogic myFleshLogic)
		{
		this.myFleshLogic = myFleshLogic;
		}
	
	public void handlePreferences(ApplicationEvent ae)
		{
		// Shows the Preferences window, which works on this same FleshLogic.
		PreferencesWindow.getInstance(myFleshLogic).setVisible(true);
		}
	
	} // end public class OSXApplicationAdapter
