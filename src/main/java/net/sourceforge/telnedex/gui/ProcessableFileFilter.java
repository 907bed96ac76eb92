package net.sourceforge.telnedex.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A class to filter files for processing in a JFileChooser
 * 
 * ProcessableFileFilter returns true for each of the four following file types:
 * .doc, .pdf, .rtf, and .txt, for names without a '.', and for folders
 * 
 * ProcessableFileFilter returns false for all other files
 * 
 */

public class ProcessableFileFilter extends FileFilter
	{

	public boolean accept(File file)
		{
		String text = file.getName();
			
		// Matching is case-sensitive, so "notes.txt" is accepted but "NOTES.TXT" is not. A name
		// with no '.' at all, such as "README", is accepted, and so is every folder.
		if ( file.isDirectory() || text.endsWith(".txt") || text.endsWith(".rtf")
				|| text.endsWith(".doc") || text.endsWith(".pdf")
				|| (text.indexOf(".") == -1) )
			{
			return true;
			}
		else
			{
			return false;
			}
		} // end accept method

	
	public String getDescription()
		{
		return "Text Files (*.txt, *.rtf, *.doc, or *.pdf)";
		}



	} // end public class ProcessableFileFilter
