/*
 * Writes the current counts and scores of the shared FleshLogic to a text file the user picks.
 * saveFileAs asks for the target with a file chooser and keeps it in savedFile; saveFile reuses
 * that target, or falls back to saveFileAs while there is none. Both refuse with an error dialog
 * while the logic holds no words, and a complete write clears the main frame's windowModified
 * property.
 */
package net.sourceforge.telnedex.gui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sourceforge.telnedex.FleshLogic;

/**
 * Singleton that saves the results of the processed file as plain text. Save writes to the file
 * that the last Save or Save As wrote.
 */
public class SavedFile
	{
	private static SavedFile instance = null;
	
	private FleshLogic myFleshLogic;
	private FleshGUI myFleshGUI;
	private JFileChooser fileChooser = new JFileChooser();
	/**
	 * Null until the first approved Save As; it stays set afterwards, even if a later write fails.
	 */
	private File savedFile = null;
	
	public static synchronized SavedFile getInstance(FleshLogic myFleshLogic, FleshGUI myFleshGUI)
		{
		if (instance == null)
			instance = new SavedFile(myFleshLogic, myFleshGUI);
		return instance;
		}
	
	private SavedFile(FleshLogic myFleshLogic, FleshGUI myFleshGUI)
		{
		this.myFleshLogic = myFleshLogic;
		this.myFleshGUI = myFleshGUI;
		}
	
	public void saveFile()
		{
		// Save As makes its own isProcessed check, so it isn't repeated on this path.
		if (savedFile == null)
			saveFileAs();
		else if ( isProcessed() )
			write();
		}
	
	public void saveFileAs()
		{
		// isProcessed is checked first, so with no words counted the chooser never opens and only
		// the error shows.
		if ( isProcessed()
				&& fileChooser.showSaveDialog( myFleshGUI.getMainFrame() ) == JFileChooser.APPROVE_OPTION )
			{
			savedFile = fileChooser.getSelectedFile();
			write();
			}
		}
	
	private boolean isProcessed()
		{
		// Zero words means nothing to save: no text yet, a text with no complete sentence, or a
		// file that couldn't be read and was counted as empty.
		if ( myFleshLogic.getWordsInFile() > 0 )
			return true;
		
		showError("Please process a file before saving its results         ");
		return false;
		}
	
	private void write()
		{
		// For the sample text of FleshGUITest this file reads "Words: 11", "Syllables per Word:
		// 1.09" and "Flesch Reading Ease: 108.96".
		ProcessedFileResults results = ProcessedFileResults.getInstance(myFleshLogic);
		ProcessedDocument document = new ProcessedDocument(
				myFleshGUI.getChooseAndProcessFilePanel().getInputFileWithoutPath()
				,results.getWordsInFile()
				,results.getSentencesInFile()
				,results.getAverageSyllablesPerWord()
				,results.getFleschReadingEaseScore()
				,results.getFleschKincaidGradeLevel()
				);
		
		// FileWriter replaces what the file held, and the try closes it even when writing throws.
		try (Writer out = new FileWriter(savedFile))
			{
			out.write("File: " + document.getName() + "\n"
					+ "Words: " + document.getWords() + "\n"
					+ "Sentences: " + document.getSentences() + "\n"
					+ "Syllables per Word: " + document.getSyllablesPerWord() + "\n"
					+ "Flesch Reading Ease: " + document.getFRES() + "\n"
					+ "Flesch-Kincaid Grade Level: " + document.getFKGL() + "\n");
			}
		catch (IOException e)
			{
			showError("Could not save " + savedFile + ": " + e.getMessage() + "         ");
			// Returning here leaves windowModified as it was, so only a complete write marks the
			// window as saved.
			return;
			}
		
		// windowModified is the root pane property that Mac OS X uses to mark a window as having
		// unsaved changes.
		myFleshGUI.getMainFrame().getRootPane().putClientProperty("windowModified", Boolean.FALSE);
		}
	
	private void showError(String message)
		{
		JOptionPane.showMessageDialog(
				new JFrame()
				,message
				,"Error"
				,JOptionPane.ERROR_MESSAGE
				);
		}
	
	} // end public class SavedFile
