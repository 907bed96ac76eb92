/*
 * Drives the real main window from the test thread: start() runs FleshGUI.main and waits until the
 * event thread has built it, then each test puts clicks and field edits on the event thread with
 * later() and waits for them. A modal dialog blocks the click that opened it, so a test starts
 * that click without waiting, finds the dialog with dialog(), answers it, and only then waits for
 * the click. The window, its menu bar and panels are static and shared by every test, so a test
 * resets the options and windows it changes.
 */
package net.sourceforge.telnedex.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.apple.eawt.ApplicationEvent;

/**
 * The jobs of the main window, through the FleshGUI as main() builds it; each dialog that a test
 * opens is answered by the test.
 */
public class FleshGUITest
	{
	// 2 sentences, 11 words, 12 syllables: FleshLogicTest works out its scores.
	private final static String TEXT = "The cat sat on the mat. It was a happy cat!";
	
	/**
	 * Static because FleshGUI is a singleton built once, in start(); every test works on this same
	 * window.
	 */
	private static FleshGUI gui;
	private static JMenuBar menuBar;
	private static JPanel mainPanel, infoPanel;
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@BeforeClass
	public static void start() throws Exception
		{
		// main only queues the building on the event thread, so it returns before the frame
		// exists.
		FleshGUI.main(new String[0]);
		// An empty task queued after main's runs only after it, so get() returns once the frame is
		// built and shown.
		later(() -> {}).get();
		gui = FleshGUI.getInstance();
		menuBar = gui.getMainFrame().getJMenuBar();
		mainPanel = gui.getChooseAndProcessFilePanel().getMainPanel();
		infoPanel = gui.getAdditionalInfoPanel().getPanel();
		}
	
	/**
	 * Runs an action on the event thread; get() on what it returns waits until the action ends.
	 */
	private static FutureTask<Object> later(Runnable action)
		{
		// The result is always null; get() is used only to wait and to rethrow, wrapped in an
		// ExecutionException, whatever the action threw.
		FutureTask<Object> task = new FutureTask<Object>(action, null);
		SwingUtilities.invokeLater(task);
		return task;
		}
	
	/**
	 * Waits for a modal dialog and returns what it holds: a JOptionPane or a JFileChooser.
	 */
	private static Component dialog() throws Exception
		{
		// Polls every 50 ms for at most 200 tries, about ten seconds, before failing.
		for (int tries = 0; tries < 200; tries++, Thread.sleep(50))
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing())
					return ((JDialog) window).getContentPane().getComponent(0);
		throw new AssertionError("no dialog showed");
		}
	
	/**
	 * Clicks a button whose action shows a JOptionPane, answers it, and returns its message.
	 */
	private static String clickAndAnswer(AbstractButton button, int option) throws Exception
		{
		// Not waited on here: the listener blocks inside the modal dialog until it is answered.
		FutureTask<Object> click = later(button::doClick);
		JOptionPane pane = (JOptionPane) dialog();
		// Setting the value closes the option pane's dialog and lets the blocked call return.
		later(() -> pane.setValue(option)).get();
		// Waiting for the click only after answering also rethrows any exception the listener
		// threw.
		click.get();
		return pane.getMessage().toString();
		}
	
	private static JMenuItem item(JMenuBar bar, String menu, String item)
		{
		for (int index = 0; index < bar.getMenuCount(); index++)
			if ( bar.getMenu(index).getText().equals(menu) )
				for (Component component : bar.getMenu(index).getMenuComponents())
					if ( component instanceof JMenuItem && ((JMenuItem) component).getText().equals(item) )
						return (JMenuItem) component;
		// Null when there is no such item, which the Mac test uses to show an item is absent.
		return null;
		}
	
	private static AbstractButton button(Container container, String text)
		{
		for (Component component : container.getComponents())
			{
			if ( component instanceof AbstractButton && ((AbstractButton) component).getText().equals(text) )
				return (AbstractButton) component;
			// Searches nested containers depth first, so buttons inside inner panels are found
			// too.
			AbstractButton found = component instanceof Container ? button((Container) component, text) : null;
			if (found != null)
				return found;
			}
		return null;
		}
	
	private static Frame showingFrame(String title)
		{
		for (Frame frame : Frame.getFrames())
			if ( frame.getTitle().equals(title) && frame.isShowing() )
				return frame;
		// Only a showing frame matches, so a frame hidden by an earlier test is not returned.
		return null;
		}
	
	/**
	 * The text of the field beside a label.
	 */
	private static String field(JPanel panel, String label)
		{
		Component[] components = panel.getComponents();
		// Stops one short of the end so index + 1 always exists; relies on each label being added
		// right before its field, as addReadOnlyField does.
		for (int index = 0; index < components.length - 1; index++)
			if ( components[index] instanceof JLabel && ((JLabel) components[index]).getText().equals(label) )
				return ((JTextField) components[index + 1]).getText();
		throw new AssertionError(label);
		}
	
	private void process(String text) throws Exception
		{
		// A new file for each call, deleted with the temporary folder after the test.
		File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		// Setting the path and clicking Process in one event-thread task, then waiting, lets the
		// test read the fields as soon as get() returns.
		later(() ->
			{
			gui.getChooseAndProcessFilePanel().getInputFileField().setText( file.getPath() );
			gui.getChooseAndProcessFilePanel().getProcessButton().doClick();
			}).get();
		}
	
	@Test
	public void closeWindowAsksAndNoKeepsFleshRunning() throws Exception
		{
		// Not waited on, because the quit question is modal.
		FutureTask<Object> click = later(item(menuBar, "File", "Close Window")::doClick);
		JOptionPane pane = (JOptionPane) dialog();
		assertEquals("Quit Flesh?", ((JDialog) SwingUtilities.getWindowAncestor(pane)).getTitle());
		// Answering No must leave the main frame showing.
		later(() -> pane.setValue(JOptionPane.NO_OPTION)).get();
		click.get();
		assertTrue( gui.getMainFrame().isShowing() );
		}
	
	@Test
	public void processShowsTheFigures() throws Exception
		{
		process(TEXT);
		// Figures show with two decimals: 108.9616 as "108.96", -0.5723 as "-0.57", 12/11 as
		// "1.09" and 5.5 as "5.50".
		assertEquals("108.96", field(mainPanel, "Flesch Reading Ease:"));
		assertEquals("-0.57", field(mainPanel, "Flesch-Kincaid Grade Level:"));
		assertEquals("11", field(infoPanel, "Words:"));
		assertEquals("12", field(infoPanel, "Syllables:"));
		assertEquals("2", field(infoPanel, "Sentences:"));
		assertEquals("1.09", field(infoPanel, "Average Syllables per Word:"));
		assertEquals("5.50", field(infoPanel, "Average Words per Sentence:"));
		
		AbstractButton additionalInfo = gui.getChooseAndProcessFilePanel().getAdditionalInfoButton();
		// Each click flips the panel, so two clicks leave it hidden, as start() found it.
		later(additionalInfo::doClick).get();
		assertTrue( infoPanel.isShowing() );
		later(additionalInfo::doClick).get();
		assertFalse( infoPanel.isShowing() );
		}
	
	@Test
	public void processWithAnEmptyFieldShowsAnError() throws Exception
		{
		// Clears a path an earlier test may have left in the field.
		later(() -> gui.getChooseAndProcessFilePanel().getInputFileField().setText("")).get();
		// Kept so the test can check that the refused Process changed neither a score nor a count.
		String before = field(mainPanel, "Flesch Reading Ease:") + field(infoPanel, "Words:");
		
		String message = clickAndAnswer(gui.getChooseAndProcessFilePanel().getProcessButton(), JOptionPane.OK_OPTION);
		assertTrue(message, message.startsWith("Please choose a file"));
		assertEquals(before, field(mainPanel, "Flesch Reading Ease:") + field(infoPanel, "Words:"));
		}
	
	@Test
	public void fileFilterTakesTheFourEndingsNamesWithoutADotAndFolders() throws Exception
		{
		ProcessableFileFilter filter = new ProcessableFileFilter();
		// A folder passes even with a dot in its name, so the chooser can still open it.
		assertTrue( filter.accept(folder.newFolder("my.docs")) );
		for (String name : new String[] { "a.txt", "b.rtf", "c.doc", "d.pdf", "README" })
			assertTrue( name, filter.accept(new File(name)) );
		// Endings are matched by case: "e.TXT" is refused.
		for (String name : new String[] { "e.TXT", "f.html" })
			assertFalse( name, filter.accept(new File(name)) );
		}
	
	@Test
	public void colonsEndSentencesOnceTheOptionIsTicked() throws Exception
		{
		// By default a colon ends nothing: one sentence, ending at "counts.".
		process("Note this: it counts.");
		assertEquals("1", field(infoPanel, "Sentences:"));
		
		// Preferences is a frame, not a modal dialog, so the click can be waited on.
		later(item(menuBar, "File", "Options...")::doClick).get();
		Frame preferences = showingFrame("Preferences");
		AbstractButton colons = button(preferences, "Colons end sentences");
		later(colons::doClick).get();
		// The ticked box must take effect once OK has closed the frame.
		later(button(preferences, "OK")::doClick).get();
		assertFalse( preferences.isShowing() );
		
		process("Note this: it counts.");
		assertEquals("2", field(infoPanel, "Sentences:"));
		// Clicks the colon box again so it is unticked for later tests, which share the same
		// logic.
		later(colons::doClick).get();
		}
	
	@Test
	public void saveAsThenSaveWriteTheResults() throws Exception
		{
		process(TEXT);
		File results = new File(folder.getRoot(), "results.txt");
		FutureTask<Object> click = later(item(menuBar, "File", "Save As...")::doClick);
		// The Save As chooser is modal, so it is found with dialog() while the click waits.
		JFileChooser chooser = (JFileChooser) dialog();
		later(() ->
			{
			chooser.setSelectedFile(results);
			// approveSelection closes the chooser with APPROVE_OPTION, so SavedFile takes this
			// file as its target.
			chooser.approveSelection();
			}).get();
		click.get();
		
		// The file name is written without its folder, and the figures with the same two decimals
		// the fields show.
		List<String> expected = Arrays.asList(
				"File: " + gui.getChooseAndProcessFilePanel().getInputFileWithoutPath(),
				"Words: 11",
				"Sentences: 2",
				"Syllables per Word: 1.09",
				"Flesch Reading Ease: 108.96",
				"Flesch-Kincaid Grade Level: -0.57");
		assertEquals( expected, Files.readAllLines(results.toPath()) );
		// A complete write sets windowModified on the main frame's root pane to FALSE.
		assertEquals( Boolean.FALSE, gui.getMainFrame().getRootPane().getClientProperty("windowModified") );
		
		// Deleting the file first shows that the Save below writes it again, to the same target,
		// without a chooser.
		assertTrue( results.delete() );
		// Waited on directly: with a target set and words counted, Save opens no dialog.
		later(item(menuBar, "File", "Save")::doClick).get();
		assertEquals( expected, Files.readAllLines(results.toPath()) );
		}
	
	@Test
	public void saveBeforeAnyFileIsProcessedShowsAnError() throws Exception
		{
		// The counts as they are before any file is processed.
		gui.getFleshLogic().processText("");
		// With zero words Save refuses whether or not an earlier test set a target: it either goes
		// through Save As or checks the words itself.
		String message = clickAndAnswer(item(menuBar, "File", "Save"), JOptionPane.OK_OPTION);
		assertTrue(message, message.startsWith("Please process a file"));
		}
	
	@Test
	public void helpMenuOpensHelpAndAbout() throws Exception
		{
		// Both windows are hidden at the end, so later lookups of showing frames start from hidden
		// windows.
		later(item(menuBar, "Help", "Flesh Help")::doClick).get();
		assertNotNull( showingFrame("Flesh Help") );
		later(item(menuBar, "Help", "About Flesh")::doClick).get();
		assertNotNull( showingFrame("About Flesh") );
		later(() ->
			{
			FleshHelp.getInstance().setVisible(false);
			FleshAbout.getInstance().setVisible(false);
			}).get();
		}
	
	@Test
	public void macOSXHasAWindowMenuAndPreferences() throws Exception
		{
		// os.name is one value for the whole JVM, so it is kept here and put back in the finally
		// block before other tests build menus.
		String osName = System.getProperty("os.name");
		JMenuBar[] macMenuBar = new JMenuBar[1];
		System.setProperty("os.name", "Mac OS X");
		try
			{
			// FleshMenuBar reads os.name while it is built, so the Mac bar is made while the
			// property says Mac OS X; the array holds it because a lambda can only assign into an
			// effectively final holder.
			later(() -> macMenuBar[0] = new FleshMenuBar("fleshgui", gui, gui.getFleshLogic()).getMenu()).get();
			}
		finally
			{
			System.setProperty("os.name", osName);
			}
		JMenuBar bar = macMenuBar[0];
		assertEquals("File Window Help", bar.getMenu(0).getText() + " " + bar.getMenu(1).getText() + " " + bar.getMenu(2).getText());
		// On Mac OS X the File menu has no Options... item.
		assertNull( item(bar, "File", "Options...") );
		
		later(item(bar, "Window", "Minimize")::doClick).get();
		// Minimize must iconify the main frame.
		assertEquals( Frame.ICONIFIED, gui.getMainFrame().getState() );
		later(() ->
			{
			gui.getMainFrame().setState(Frame.NORMAL);
			// Restored and hidden, so the Flesh item below is seen to show the frame again.
			gui.getMainFrame().setVisible(false);
			}).get();
		later(item(bar, "Window", "Flesh")::doClick).get();
		assertTrue( gui.getMainFrame().isShowing() );
		later(item(bar, "Window", "Preferences")::doClick).get();
		assertNotNull( showingFrame("Preferences") );
		later(item(bar, "Window", "Flesh Help")::doClick).get();
		assertNotNull( showingFrame("Flesh Help") );
		
		later(() ->
			{
			FleshHelp.getInstance().setVisible(false);
			// Preferences is hidden first, so finding it showing below proves that
			// handlePreferences showed it.
			PreferencesWindow.getInstance(null).setVisible(false);
			OSXApplicationAdapter.getInstance(null).handlePreferences( new ApplicationEvent() );
			}).get();
		assertNotNull( showingFrame("Preferences") );
		// Hides Preferences again, so later tests start without it showing.
		later(() -> PreferencesWindow.getInstance(null).setVisible(false)).get();
		}
	
	}
