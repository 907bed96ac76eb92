/*
 * Starts the application: main checks the Java version and, on the event thread, builds the one
 * FleshGUI and shows its frame. The constructor joins one FleshLogic to one Preprocessor and to
 * both panels, so listeners, menus and the saver all read the same counts through getInstance()
 * and the getters.
 */
package net.sourceforge.telnedex.gui;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.sourceforge.telnedex.FleshLogic;
import net.sourceforge.telnedex.Preprocessor;

/**
 * The start of Flesh: one instance, which holds the logic and the main window.
 */
public class FleshGUI
	{
	private static FleshGUI instance = null;
	
	private FleshLogic fleshLogic;
	private Preprocessor preprocessor;
	private ChooseAndProcessFilePanel chooseAndProcessFilePanel;
	private AdditionalInfoPanel additionalInfoPanel;
	private JFrame mainFrame;
	
	public static void main(String[] args)
		{
		// "1.4" and older sort before "1.5"; "1.5" to "1.8", "9" and later do not.
		if ( System.getProperty("java.specification.version").compareTo("1.5") < 0 )
			new JavaVersionError();
		else
			SwingUtilities.invokeLater(
				new Runnable()
					{
					public void run()
						{
						// Run through invokeLater, so the frame and all its components are built
						// and shown on the event thread.
						getInstance().getMainFrame().setVisible(true);
						}
					}
				);
		}
	
	public static synchronized FleshGUI getInstance()
		{
		if (instance == null)
			instance = new FleshGUI();
		return instance;
		}
	
	/**
	 * The frame and both panels exist before the menu bar is made, which reads them.
	 */
	private FleshGUI()
		{
		fleshLogic = new FleshLogic();
		preprocessor = new Preprocessor(fleshLogic);
		
		mainFrame = new JFrame("Flesh");
		// The panel gets this before the constructor ends; it only stores it for its listeners and
		// reads the info panel when clicked, so the info panel can be created after it.
		chooseAndProcessFilePanel = new ChooseAndProcessFilePanel(this);
		additionalInfoPanel = new AdditionalInfoPanel();
		
		mainFrame.add(chooseAndProcessFilePanel.getMainPanel(), BorderLayout.CENTER);
		mainFrame.add(additionalInfoPanel.getPanel(), BorderLayout.SOUTH);
		mainFrame.setJMenuBar( new FleshMenuBar("fleshgui", this, fleshLogic).getMenu() );
		setIcon(mainFrame);
		
		// Closing the main frame ends the program.
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// BorderLayout gives a hidden child no room, so the frame is first sized without the info
		// panel, until the Additional Info button repacks it.
		mainFrame.pack();
		mainFrame.setLocationByPlatform(true);
		}
	
	public void setIcon(JFrame frame)
		{
		// The icon is loaded from the root of the classpath.
		frame.setIconImage( new ImageIcon( FleshGUI.class.getResource("/flesh.png") ).getImage() );
		}
	
	public JFrame getMainFrame()
		{
		return mainFrame;
		}
	
	public FleshLogic getFleshLogic()
		{
		return fleshLogic;
		}
	
	public Preprocessor getPreprocessor()
		{
		return preprocessor;
		}
	
	public ChooseAndProcessFilePanel getChooseAndProcessFilePanel()
		{
		return chooseAndProcessFilePanel;
		}
	
	public AdditionalInfoPanel getAdditionalInfoPanel()
		{
		return additionalInfoPanel;
		}
	
	} // end public class FleshGUI
