package net.sourceforge.telnedex.gui;

import com.apple.eawt.Application;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import net.sourceforge.telnedex.FleshLogic;

/**
 * <b>FleshMenuBar</b> defines  a menu for use with the Flesh GUI on GNU/Linux and Windows platforms.
 * <br>When run on a Macintosh, the menu bar is integrated into Mac OS X.
 * <br>One menu bar instance is created per Flesh window: Main, Preferences, Help, and About.
 * 
 */
public class FleshMenuBar 
	{
	
	/**
	 * The window whose state Minimize sets when this bar belongs to the main window; it is taken
	 * from myFleshGUI when the bar is built.
	 */
	private JFrame mainFrame;
	
	/**
	 * Built on the first getMenu call and reused after that, so the menus and their listeners are
	 * created only once per instance.
	 */
	private JMenuBar myMenuBar = null;
	
	private JMenu fileMenu, windowMenu, helpMenu;	
	private JMenuItem minimize;
	private JMenuItem mainWindowMenuItem, prefsWindowMenuItem, helpWindowMenuItem;
	
	/** 
	 * The CTL (control) key in Windows, or CMD ( command) key on Macintosh.
	 */
	private int MODIFIER_KEY;
			
	private FleshLogic myFleshLogic = null;
	private FleshGUI myFleshGUI = null;
	
	/**
	 * The {@link FleshGUI}, {@link PreferencesWindow}, {@link FleshHelp} or {@link FleshAbout}
	 * window with which this FleshMenuBar is associated.
	 */
	private String associatedWith = null;
	
	/**
	 * The values associatedWith can take; the menu listeners choose their action by comparing
	 * against these.
	 */
	private final String MAIN = "MAIN";
	private final String PREFERENCES = "PREFERENCES";
	private final String HELP = "HELP";
	private final String ABOUT = "ABOUT";
	
	/**
	 * @param associatedWindow The {@link FleshGUI}, {@link PreferencesWindow}, {@link FleshHelp} or {@link FleshAbout}
	 * window with which this FleshMenuBar is associated.  Must contain 'fleshgui', 'preferences', 'help' or 'about' (case insensitive).
	 */
	public  FleshMenuBar(String associatedWindow, FleshGUI myFleshGUI, FleshLogic myFleshLogic) 
		{
			
		// If the name matches none of the keywords, only a message is printed and associatedWith
		// stays null.
		setAssociation(associatedWindow);
		
		this.myFleshGUI = myFleshGUI;
		
		// myFleshGUI must be non-null here, and so must its main frame for the Minimize and Flesh
		// items.
		mainFrame = myFleshGUI.getMainFrame();
		this.myFleshLogic = myFleshLogic;
					
		// Mac OS X uses the Command key (META_MASK) for shortcuts and gets a Preferences item in
		// its application menu. Every other platform uses Control.
		if (System.getProperty("os.name").toLowerCase().contains("mac os x") )
			{
			MODIFIER_KEY = KeyEvent.META_MASK;
			
			// enable the Mac OS X Preferences menu item and register the application listener
			Application.getApplication().setEnabledPreferencesMenu(true);
			Application.getApplication().addPreferencesMenuItem();
			Application.getApplication().addApplicationListener( OSXApplicationAdapter.getInstance(this.myFleshLogic) );
			}
		else
			MODIFIER_KEY = KeyEvent.CTRL_MASK;
		
		}

	/**
	 * The checks run in order and the first match wins, so a name holding both "preferences" and
	 * "help" maps to PREFERENCES. Case is ignored.
	 */
	private void setAssociation(String associatedWindow)
		{
		if ( associatedWindow.toLowerCase().contains("fleshgui") )
			associatedWith = MAIN;
		else if ( associatedWindow.toLowerCase().contains("preferences") )
			associatedWith = PREFERENCES;
		else if ( associatedWindow.toLowerCase().contains("help") )
			associatedWith = HELP;
		else if ( associatedWindow.toLowerCase().contains("about") )
			associatedWith = ABOUT;
		else
			System.err.println("Set association for '" + associatedWindow + "' in FleshMenuBar");

		}

	
	
	/**
	 * Gets the menu bar for use with a JFrame 
	 * @return The JMenu to be set in a JFrame. 
	 */
	public JMenuBar getMenu()
		{
		
		if (myMenuBar == null)
			{
			myMenuBar = new JMenuBar();
			
			myMenuBar.add( createFileMenu() );
			
			// The Window menu is added only on Mac OS X.
			if (System.getProperty("os.name").toLowerCase().contains("mac os x") )
				myMenuBar.add( createWindowMenu() );
			
			myMenuBar.add( createHelpMenu() );
			}
		return myMenuBar;
		}
	
	/**
	 * Creates the 'File' menu
	 * @return JMenu
	 */
	private JMenu createFileMenu()
		{
		
		// *** The File menu ***
		fileMenu = new JMenu("File");
		
			// Open File...
			JMenuItem openFileMenuItem = new JMenuItem ("Open File...");
			openFileMenuItem.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_O, MODIFIER_KEY) );
			openFileMenuItem.addActionListener(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						ChooseFileListener.getInstance(myFleshGUI).openFile();
						}
					}
				);
			
			JMenuItem closeWindowMenuItem = new JMenuItem ("Close Window");
			
			closeWindowMenuItem.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_W, MODIFIER_KEY) );
			
			closeWindowMenuItem.addActionListener
				(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						
						// In the main window, Close Window means quitting, so No or closing the
						// dialog keeps Flesh running. Other windows are only hidden.
						if ( associatedWith.equals(MAIN) )
							{
							int answer = JOptionPane.showConfirmDialog(
									new JFrame()
									,"Are you sure you want to Quit Flesh?                 "
									,"Quit Flesh?"
									,JOptionPane.YES_NO_OPTION
									,JOptionPane.QUESTION_MESSAGE
									);
							
							if (answer == JOptionPane.YES_OPTION)
								System.exit(0);
							
							}
						else if ( associatedWith.equals(PREFERENCES) )
							PreferencesWindow.getInstance(myFleshLogic).setVisible(false);
																
						else if ( associatedWith.equals(HELP) )
							FleshHelp.getInstance().setVisible(false);
						else if ( associatedWith.equals(ABOUT) )
							FleshAbout.getInstance().setVisible(false);

							
						}

					}
				);
	
			
								
			JMenuItem saveMenuItem = new JMenuItem ("Save");
			saveMenuItem.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_S, MODIFIER_KEY) );
			saveMenuItem.addActionListener
				(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						SavedFile.getInstance(myFleshLogic, myFleshGUI).saveFile();
						}

					}
				);
											
			JMenuItem saveAsMenuItem = new JMenuItem ("Save As...");
			// Save As is Shift plus the Save shortcut; neither modifier uses the Shift bit.
			saveAsMenuItem.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_S, MODIFIER_KEY + KeyEvent.SHIFT_MASK) );
			saveAsMenuItem.addActionListener
				(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						SavedFile.getInstance(myFleshLogic, myFleshGUI).saveFileAs();
						}

					}
				);
	
			// Created on every platform but added only off Mac OS X, where Preferences comes from
			// the application menu instead.
			JMenuItem optionsMenuItem = new JMenuItem ("Options...");
			
		// Add items to File Menu
		fileMenu.add(openFileMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(closeWindowMenuItem);
		fileMenu.add(saveMenuItem);
		fileMenu.add(saveAsMenuItem);
		
		if ( !System.getProperty("os.name").toLowerCase().contains("mac os x") )
			{
			optionsMenuItem.addActionListener(
					new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						PreferencesWindow
								.getInstance(myFleshLogic)
										.setVisible(true);
						}

					}
					);
			fileMenu.addSeparator();
			fileMenu.add(optionsMenuItem);
			}
		
		return fileMenu;
		}
	
	/**
	 * Creates the 'Window' menu
	 * @return JMenu
	 */
	private JMenu createWindowMenu()
		{
		windowMenu = new JMenu("Window");
		
			// Which window is iconified depends on associatedWith.
			minimize = new JMenuItem ("Minimize");
			
			minimize.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_M, MODIFIER_KEY) );
			
			minimize.addActionListener(
					new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						if ( associatedWith.equals(MAIN) )
							mainFrame.setState(Frame.ICONIFIED);

						else if ( associatedWith.equals(PREFERENCES) )
							PreferencesWindow.getInstance(myFleshLogic).minimize();
														
						else if ( associatedWith.equals(HELP) )
							FleshHelp.getInstance().minimize();
						else if ( associatedWith.equals(ABOUT) )
							FleshAbout.getInstance().minimize();
						
							
						}

				}
			);
			
			mainWindowMenuItem = new JMenuItem ("Flesh");
			mainWindowMenuItem.addActionListener
				(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						mainFrame.setVisible(true);
						}

					}
				);
			
			prefsWindowMenuItem = new JMenuItem ("Preferences");
			prefsWindowMenuItem.addActionListener
				(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						PreferencesWindow
							.getInstance(myFleshLogic)
								.setVisible(true);
						}

					}
				);
			
			helpWindowMenuItem = new JMenuItem ("Flesh Help");
			helpWindowMenuItem.addActionListener
				(
				new ActionListener()
					{
					public void actionPerformed(ActionEvent e)
						{
						FleshHelp.getInstance().setVisible(true);
						}

					}
				);


		// Add items to Window Menu
		windowMenu.add(minimize);
		windowMenu.add(mainWindowMenuItem);
		windowMenu.add(prefsWindowMenuItem);
		windowMenu.add(helpWindowMenuItem);
		
		return windowMenu;
		}
	
	/**
	 * Creates the 'Help' menu
	 * @return JMenu
	 */
	private JMenu createHelpMenu()
		{
			
		// *** The Help menu ***
		helpMenu = new JMenu("Help");
			
			// *** Flesh Help *** and *** About Flesh *** Menu-item in Help Menu
			
				// Flesh Help
				JMenuItem helpMenuItem = new JMenuItem ("Flesh Help");
				// Mac OS X uses Command+'?' for help, and other platforms use F1 with no modifier.
				if ( System.getProperty("os.name").toLowerCase().contains("mac os x") )
					helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(Character.valueOf('?'), MODIFIER_KEY) );
				else
					{
					helpMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
					}
				
				helpMenuItem.addActionListener(
					new ActionListener()
						{
						
						public void actionPerformed(ActionEvent e)
							{
						    	FleshHelp.show();
							}
					
						}
					);
				
				// About Flesh
				JMenuItem aboutMenuItem = new JMenuItem ("About Flesh");
				aboutMenuItem.addActionListener(
					new ActionListener()
						{
						public void actionPerformed(ActionEvent e)
							{
							FleshAbout.getInstance().setVisible(true);
							}
				
						}
					);

			// Add Flesh Help and About Flesh menu-items to Help Menu
			helpMenu.add(aboutMenuItem);
			helpMenu.add(helpMenuItem);
			
			// Opens help on CMD + Shift + '/' in the main window's components
			KeyListener helpKeyEventListener = 
					new KeyListener()
						{
						public void keyTyped(KeyEvent ke)
							{}

						// Key events reach only the focused component, so this listener is
						// attached to each main-window component below.
						public void keyPressed(KeyEvent ke)
							{
							if ( ke.isMetaDown() && ke.isShiftDown() &&
									ke.getKeyChar() == '/' )
								{
								FleshHelp.show();
								}
							
							}
						
						public void keyReleased(KeyEvent ke)
							{}

						};
						
			// Making the glass pane focusable lets it receive key events.
			Component glassPane = myFleshGUI.getMainFrame().getGlassPane();
			
			glassPane.setFocusable(true);
			glassPane.addKeyListener(helpKeyEventListener);
			
			// Every menu bar built through getMenu adds this listener to the main window's
			// components, including bars built for other windows.
			myFleshGUI.getAdditionalInfoPanel().getPanel().addKeyListener(helpKeyEventListener);
			myFleshGUI.getChooseAndProcessFilePanel().getAdditionalInfoButton().addKeyListener(helpKeyEventListener);
			myFleshGUI.getChooseAndProcessFilePanel().getChooseButton().addKeyListener(helpKeyEventListener);
			myFleshGUI.getChooseAndProcessFilePanel().getInputFileField().addKeyListener(helpKeyEventListener);
			myFleshGUI.getChooseAndProcessFilePanel().getMainPanel().addKeyListener(helpKeyEventListener);
			myFleshGUI.getChooseAndProcessFilePanel().getProcessButton().addKeyListener(helpKeyEventListener);

		
		return helpMenu;
		}
	
	
	} // end public class FleshMenuBar
