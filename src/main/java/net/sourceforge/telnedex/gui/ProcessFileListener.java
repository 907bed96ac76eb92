/*
 * Handles the process action for the chosen file. actionPerformed takes the path from the
 * choose-and-process panel, rejects an empty one, and has the preprocessor process the file. It
 * then asks checkForErrors whether the logic object counted zero sentences, words or syllables.
 * Only when none of those counts is zero are the readability results copied into the two panels
 * and the main frame's root pane flagged with the windowModified client property.
 */
package net.sourceforge.telnedex.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sourceforge.telnedex.FleshLogic;

public class ProcessFileListener
	implements ActionListener
	{
	private FleshGUI myFleshGUI;
	/**
	 * Trailing spaces appended to each error message, which widen the dialog.
	 */
	private final String PADDING = "         ";
	
	private static ProcessFileListener instance = null;
	

		
	public static synchronized ProcessFileListener getInstance(FleshGUI myFleshGUI)
		{
		if (instance == null)
			{
			instance = new ProcessFileListener(myFleshGUI);
			}
		return instance;
		}
	
	private ProcessFileListener(FleshGUI myFleshGUI)
		{
		this.myFleshGUI = myFleshGUI;
		}
	
	
	public void actionPerformed(ActionEvent ae)
		{
		
		String fileNameAndPath = myFleshGUI.getChooseAndProcessFilePanel().getFileNameAndPath();
		
		if ( readyToProcess( fileNameAndPath ) )
			{
			
			processFile(fileNameAndPath);
			
			if ( !checkForErrors( myFleshGUI.getChooseAndProcessFilePanel().getInputFileWithoutPath() ) ) // checkForErrors displays Swing errors as needed
				{
				setResults(
						myFleshGUI.getChooseAndProcessFilePanel(),
						myFleshGUI.getAdditionalInfoPanel()
						);
				
				// The flag is set after every successful run, and nothing in this class clears it
				// again.
				myFleshGUI
					.getMainFrame()
						.getRootPane()
							.putClientProperty
								(
								"windowModified"
								,Boolean.TRUE
								);
				} // end if
			} // end if
		}
			
	
	private boolean readyToProcess(String fileNameAndPath)
		{
		// Only an exactly empty path is rejected with a dialog; any other text, even spaces, goes
		// on to processing.
		if ( fileNameAndPath.equalsIgnoreCase("") )
			{
			JOptionPane.showMessageDialog(
					new JFrame()
					,"Please choose a file to process with the 'Choose...' button         "
					,"Error"
					,JOptionPane.ERROR_MESSAGE
					);
			return false;
			}
		else
			return true;
		} // end readyToProcess
	
	private void processFile(String fileNameAndPath)
		{
		myFleshGUI.getPreprocessor().processFile(fileNameAndPath);
		}
	
	private boolean checkForErrors(String fileWithoutPath)
		{
		FleshLogic checkFleshLogic = myFleshGUI.getFleshLogic();
		// Counts are checked in the order sentences, words, syllables, and the first zero ends the
		// check, so at most one dialog appears per run. A return of true means an error was shown.
		if ( checkFleshLogic.getSentencesInFile() == 0 )
			{
			JOptionPane.showMessageDialog(
					new JFrame()
					,"No sentences were found in file " + fileWithoutPath + PADDING 
					,"Error"
					,JOptionPane.ERROR_MESSAGE
					);
										
			return true;
			}
		if ( checkFleshLogic.getWordsInFile() == 0 )
			{
			JOptionPane.showMessageDialog(
					new JFrame()
					,"No words were found in file " + fileWithoutPath +  PADDING
					,"Error"
					,JOptionPane.ERROR_MESSAGE
					);
			return true;
			}
		if ( checkFleshLogic.getSyllablesInFile() == 0 )
			{
			JOptionPane.showMessageDialog(
					new JFrame()
					,"No syllables were found in file " + fileWithoutPath +  PADDING
					,"Error"
					,JOptionPane.ERROR_MESSAGE
					);
						
								
			return true;
			}
		else
			return false;
		}
	private void setResults
				(
				ChooseAndProcessFilePanel chooseFilePanel,
				AdditionalInfoPanel infoPanel
				)
		{
		// The singleton keeps the logic object from its first creation. setReadabilityMetrics must
		// run before the getters, which otherwise hold no formatted values.
		ProcessedFileResults results = ProcessedFileResults
				.getInstance(myFleshGUI.getFleshLogic());
		
		results.setReadabilityMetrics();
		
		chooseFilePanel.setFleschReadingEaseField
				( results.getFleschReadingEaseScore() );
		chooseFilePanel.setFleschKincaidField
				( results.getFleschKincaidGradeLevel() );
		
		infoPanel.setWordsField
				( results.getWordsInFile() );
		infoPanel.setSyllablesField
				( results.getSyllablesInFile() );
		infoPanel.setSentencesField
				( results.getSentencesInFile() );
		infoPanel.setAverageSyllablesPerWordField
				( results.getAverageSyllablesPerWord() );
		infoPanel.setAverageWordsPerSentenceField
				( results.getAverageWordsPerSentence() );
		
		} // end setResults
		
	
	
	} // end public class ProcessFileListener
