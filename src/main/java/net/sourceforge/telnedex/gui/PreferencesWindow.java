/*
 * Preferences window for three sentence-counting options. It is a singleton built once by
 * getInstance. Its checkboxes and OK button sit in a separate inner frame, and setVisible and
 * isVisible are forwarded to that frame, so the PreferencesWindow object itself never appears on
 * screen. Each checkbox click goes straight to the logic object: the semicolon and colon boxes add
 * or remove that mark as sentence-ending punctuation, and the third box switches fragment
 * counting. Pressing Meta (Command on a Mac), Shift and '/' in the window opens help.
 */
package net.sourceforge.telnedex.gui;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import net.sourceforge.telnedex.FleshLogic;

public class PreferencesWindow extends JFrame implements ActionListener
	{
	private final static int SPACER = 10;
	
	private static PreferencesWindow instance = null;
	
	private FleshLogic myFleshLogic;
	
	private JCheckBox countSemiColons, countColons, countFragments;
	private JButton okButton;
	private JFrame preferencesFrame;
	
	
	/**
	 * The argument is used only when the instance is first created. Later calls return the
	 * existing window even when given a different logic object.
	 */
	public static synchronized PreferencesWindow getInstance(FleshLogic myFleshLogic)
		{
		if (instance == null)
			instance = new PreferencesWindow(myFleshLogic);
		return instance;
		}
	
	
	private PreferencesWindow(FleshLogic myFleshLogic)
		{
		this.myFleshLogic = myFleshLogic;
		
		createPreferencesFrame();
		} // end PreferencesWindow constructor
	
	
	/**
	 * Overridden so that callers such as the OK button and the menu bar show or hide the inner
	 * frame rather than this object.
	 */
	public void setVisible(boolean show)
		{
		preferencesFrame.setVisible(show);
		}
	
	public boolean isVisible()
		{
		return preferencesFrame.isVisible();
		}
		
	private void createPreferencesFrame()
		{
		preferencesFrame = new JFrame("Preferences");
		
		preferencesFrame.getGlassPane().setFocusable(true);
				
		// Preferences Options
		
			countSemiColons = new JCheckBox("Semi-colons end sentences", true);
			countSemiColons.addActionListener(this);
			countColons = new JCheckBox("Colons end sentences", false);
			countColons.addActionListener(this);
			countFragments = new JCheckBox("Count words found in titles and headings", false);
			countFragments.addActionListener(this);
				
		// Create box for options
		JPanel optionsPanel = new JPanel(new SpringLayout());
		optionsPanel.add(countSemiColons);
		optionsPanel.add(countColons);
		optionsPanel.add(countFragments);
		// Three rows by one column, with SPACER pixels passed as each of the remaining four
		// spacing arguments.
		SpringUtilities.makeCompactGrid(optionsPanel, 3, 1, SPACER, SPACER, SPACER, SPACER);
		
		// Create OK button
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		
		// Create panel for OK button
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
						
		// Create order of boxes
		JPanel mainPanel = new JPanel(new SpringLayout());
		mainPanel.add(optionsPanel);
		mainPanel.add(buttonPanel);
		SpringUtilities.makeCompactGrid(mainPanel, 2, 1, 0, 0, 0, 0);
		
		preferencesFrame.add(mainPanel);
		
				
		// if OS X, set menu bar
		if (System.getProperty("os.name").toLowerCase().contains("mac os x") )
			preferencesFrame.setJMenuBar(
					new FleshMenuBar("preferences"
							,FleshGUI.getInstance()
								,myFleshLogic).getMenu()
			); // FleshMenuBar JMenuBar instance
		
		FleshGUI.getInstance().setIcon(preferencesFrame);
		
		addHelpKeyEventListener();
		
		preferencesFrame.setResizable(false);
		
		// The frame is built hidden: it is packed to its preferred size and placed by the
		// platform, and it first appears on a later setVisible(true).
		preferencesFrame.pack();
		preferencesFrame.setLocationByPlatform(true);
		preferencesFrame.setVisible(false);
		
		}
	
	public void minimize()
		{
		// Does nothing while the frame is hidden.
		if (preferencesFrame.isVisible() )
			preferencesFrame.setState(Frame.ICONIFIED);
		}

	
	public void actionPerformed(ActionEvent ae)
		{
		if (ae.getSource() == okButton)
			this.setVisible(false);
		else if ( ae.getSource() == countSemiColons )
			{
			// Reads the checkbox state after the click, so a box that is now ticked adds ';' and
			// an unticked one removes it.
			if ( countSemiColons.isSelected() )
				myFleshLogic.addPunctuationThatEndsASentence(";");
			else
				myFleshLogic.removePunctuationThatEndsASentence(";");
			}
		else if ( ae.getSource() == countColons )
			{
			if ( countColons.isSelected() )
				myFleshLogic.addPunctuationThatEndsASentence(":");
			else 
				myFleshLogic.removePunctuationThatEndsASentence(":");
			}
		else if ( ae.getSource() == countFragments )
			{
			if ( countFragments.isSelected() )
				myFleshLogic.setCountingFragment(true);
			else
				myFleshLogic.setCountingFragment(false);
			}
		}
	
	
	// Opens help on CMD + Shift + '/' in the preferences window
	private void addHelpKeyEventListener()
		{
		KeyListener helpKeyEventListener = 
				new KeyListener()
					{
					public void keyTyped(KeyEvent ke)
						{}
	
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
		
		countFragments.addKeyListener(helpKeyEventListener);
		countSemiColons.addKeyListener(helpKeyEventListener);
		
		preferencesFrame.getGlassPane().setVisible(true);
		preferencesFrame.getGlassPane().setFocusable(true);
		preferencesFrame.getGlassPane().addKeyListener(helpKeyEventListener);
		
		
		}
	
	
	}
