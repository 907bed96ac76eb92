/*
 * Builds the top of the main window as a 3 by 3 SpringLayout grid: the path field with the Choose
 * button, then the Reading Ease and Kincaid read-only rows, each ending in a button. Choose and
 * Process get the shared listener instances for the given FleshGUI, and Additional Info shows or
 * hides the info panel. Other classes read the typed or chosen path through the getters and write
 * the two scores back as text.
 */
package net.sourceforge.telnedex.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

/**
 * The top of the main window: the file to process, its two scores, and the buttons.
 */
public class ChooseAndProcessFilePanel
	{
	private JPanel mainPanel;
	private JTextField inputFileField, fleschReadingEaseField, fleschKincaidField;
	private JButton chooseButton, processButton, additionalInfoButton;
	
	public ChooseAndProcessFilePanel(final FleshGUI myFleshGUI)
		{
		// SpringLayout is required, because makeCompactGrid casts the panel's layout to
		// SpringLayout.
		mainPanel = new JPanel(new SpringLayout());
		
		// Editable, so a path can be typed as well as chosen; ChooseFileListener overwrites it
		// with the absolute path of the chosen file.
		inputFileField = new JTextField(30);
		chooseButton = new JButton("Choose...");
		// ChooseFileListener.getInstance keeps the first FleshGUI it is given, so every Choose
		// button shares one listener and one file chooser.
		chooseButton.addActionListener( ChooseFileListener.getInstance(myFleshGUI) );
		mainPanel.add( new JLabel("File:") );
		mainPanel.add(inputFileField);
		mainPanel.add(chooseButton);
		
		// Each row adds exactly three children, label, field, button, so the nine children fill
		// the 3 by 3 grid row by row.
		fleschReadingEaseField = AdditionalInfoPanel.addReadOnlyField(mainPanel, "Flesch Reading Ease:");
		processButton = new JButton("Process");
		processButton.addActionListener( ProcessFileListener.getInstance(myFleshGUI) );
		mainPanel.add(processButton);
		
		fleschKincaidField = AdditionalInfoPanel.addReadOnlyField(mainPanel, "Flesch-Kincaid Grade Level:");
		additionalInfoButton = new JButton("Additional Info");
		// Shows or hides the further figures, and fits the window to them.
		additionalInfoButton.addActionListener(
			new ActionListener()
				{
				public void actionPerformed(ActionEvent e)
					{
					// The info panel is looked up when clicked, not at construction: FleshGUI
					// creates the AdditionalInfoPanel only after this constructor returns.
					JPanel infoPanel = myFleshGUI.getAdditionalInfoPanel().getPanel();
					infoPanel.setVisible( !infoPanel.isVisible() );
					myFleshGUI.getMainFrame().pack();
					}
				}
			);
		mainPanel.add(additionalInfoButton);
		
		SpringUtilities.makeCompactGrid(mainPanel, 3, 3, 10, 10, 10, 10);
		}
	
	public JPanel getMainPanel()
		{
		return mainPanel;
		}
	
	public JTextField getInputFileField()
		{
		return inputFileField;
		}
	
	public JButton getChooseButton()
		{
		return chooseButton;
		}
	
	public JButton getProcessButton()
		{
		return processButton;
		}
	
	public JButton getAdditionalInfoButton()
		{
		return additionalInfoButton;
		}
	
	public String getFileNameAndPath()
		{
		return inputFileField.getText();
		}
	
	public String getInputFileWithoutPath()
		{
		// Drops the folders, so "docs/report.doc" gives "report.doc"; an empty field gives "".
		return new File( getFileNameAndPath() ).getName();
		}
	
	public void setFleschReadingEaseField(String fleschReadingEase)
		{
		fleschReadingEaseField.setText(fleschReadingEase);
		}
	
	public void setFleschKincaidField(String fleschKincaid)
		{
		fleschKincaidField.setText(fleschKincaid);
		}
	
	} // end public class ChooseAndProcessFilePanel
