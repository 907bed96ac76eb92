/*
 * A singleton: the first getInstance call stores the given logic object and shows an information
 * dialog. Later calls return that same instance, ignore their argument and show nothing.
 */
package net.sourceforge.telnedex.gui;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sourceforge.telnedex.FleshLogic;

public class Preferences
	{
	private static Preferences instance = null;
		
	private FleshLogic myFleshLogic;
	
	
	public static synchronized Preferences getInstance(FleshLogic myFleshLogic)
		{
		if (instance == null)
			instance = new Preferences(myFleshLogic);
		return instance;
		}
	
	private Preferences(FleshLogic myFleshLogic)
		{
		this.myFleshLogic = myFleshLogic;
				
		JOptionPane.showMessageDialog(
				new JFrame()
				,"Temporary Preferences Placeholder            "
				,"Preferences"
				,JOptionPane.INFORMATION_MESSAGE
				);

		}

	} // end public class Preferences
