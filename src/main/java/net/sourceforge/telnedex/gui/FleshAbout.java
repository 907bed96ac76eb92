/*
 * Creates, on the first getInstance call, one read-only text window about Flesh through
 * FleshHelp.createTextFrame, and lets callers show, hide or iconify it.
 */
package net.sourceforge.telnedex.gui;

import java.awt.Frame;

import javax.swing.JFrame;

/**
 * Singleton whose visible window is the inner aboutFrame.
 */
public class FleshAbout
	{
	private static FleshAbout instance = null;
	
	private JFrame aboutFrame;
	
	public static synchronized FleshAbout getInstance()
		{
		if (instance == null)
			instance = new FleshAbout();
		return instance;
		}
	
	private FleshAbout()
		{
		aboutFrame = FleshHelp.createTextFrame("About Flesh", "about",
				"Flesh\n\nMeasures how readable a document is, by the Flesch Reading Ease score "
				+ "and the Flesch-Kincaid Grade Level.");
		}
	
	public void setVisible(boolean show)
		{
		aboutFrame.setVisible(show);
		}
	
	public void minimize()
		{
		// A hidden window is left hidden instead of being iconified.
		if (aboutFrame.isVisible() )
			aboutFrame.setState(Frame.ICONIFIED);
		}
	
	} // end public class FleshAbout
