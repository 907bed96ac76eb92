package net.sourceforge.telnedex.gui;

import java.awt.Frame;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * Singleton whose visible window is the inner helpFrame, so that the static show() clashes with
 * no method of java.awt.Window.
 */
public class FleshHelp
	{
	private static FleshHelp instance = null;
	
	private JFrame helpFrame;
	
	public static synchronized FleshHelp getInstance()
		{
		if (instance == null)
			instance = new FleshHelp();
		return instance;
		}
	
	private FleshHelp()
		{
		// The button and option names quoted here are the texts the user sees.
		helpFrame = createTextFrame("Flesh Help", "help",
				"To measure how readable a document is, choose a .txt, .rtf, .doc or .pdf file with "
				+ "the 'Choose...' button (or type its path), then press 'Process'.\n\n"
				+ "Flesch Reading Ease scores a text from about 0 to 100: the higher the score, the "
				+ "easier the text is to read. Plain English scores 60 to 70.\n\n"
				+ "Flesch-Kincaid Grade Level gives the U.S. school grade whose readers can understand "
				+ "the text: 8.0 means an eighth grader can.\n\n"
				+ "'Additional Info' shows the words, syllables and sentences counted.\n\n"
				+ "Options: 'Semi-colons end sentences' and 'Colons end sentences' choose whether "
				+ "those marks end a sentence. 'Count words found in titles and headings' counts the "
				+ "words after a paragraph's last sentence as one more sentence; otherwise they are "
				+ "left out."
				);
		}
	
	/**
	 * Makes a window that shows a read-only text; on Mac OS X it gets a menu bar of its own.
	 */
	static JFrame createTextFrame(String title, String menuBarFor, String text)
		{
		JFrame frame = new JFrame(title);
		
		// 0 rows, 40 columns: the width comes from the columns and the height from the wrapped
		// text.
		JTextArea textArea = new JTextArea(text, 0, 40);
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setMargin( new Insets(10, 10, 10, 10) );
		frame.add(textArea);
		
		// if OS X, set menu bar
		if (System.getProperty("os.name").toLowerCase().contains("mac os x") )
			frame.setJMenuBar(
					new FleshMenuBar(menuBarFor
							,FleshGUI.getInstance()
								,FleshGUI.getInstance().getFleshLogic()).getMenu()
			);
		
		FleshGUI.getInstance().setIcon(frame);
		// The wrapped text knows its height only once the first pack has given it a width.
		frame.pack();
		frame.pack();
		frame.setLocationByPlatform(true);
		return frame;
		}
	
	/**
	 * Static, so the help window can be shown without first fetching the instance.
	 */
	public static void show()
		{
		getInstance().setVisible(true);
		}
	
	public void setVisible(boolean show)
		{
		helpFrame.setVisible(show);
		}
	
	public void minimize()
		{
		// Only a window that is showing is iconified.
		if (helpFrame.isVisible() )
			helpFrame.setState(Frame.ICONIFIED);
		}
	
	} // end public class FleshHelp
