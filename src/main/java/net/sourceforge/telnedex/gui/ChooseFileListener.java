package net.sourceforge.telnedex.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Singleton: the FleshGUI passed to the first getInstance call is kept. Puts the path of the file
 * chosen into the main window's input field.
 */
public class ChooseFileListener
	implements ActionListener
	{
	/**
	 * Holds the listener from the first getInstance call; later calls get it back unchanged.
	 */
	private static ChooseFileListener instance = null;
	
	private FleshGUI myFleshGUI;
	private JFileChooser fileChooser;
	
	/**
	 * A FleshGUI passed after the first call is ignored.
	 */
	public static synchronized ChooseFileListener getInstance(FleshGUI myFleshGUI)
		{
		if (instance == null)
			instance = new ChooseFileListener(myFleshGUI);
		return instance;
		}
	
	private ChooseFileListener(FleshGUI myFleshGUI)
		{
		this.myFleshGUI = myFleshGUI;
		// One chooser is kept and reused, so each new dialog opens in the folder used last.
		fileChooser = new JFileChooser();
		fileChooser.setFileFilter( new ProcessableFileFilter() );
		}
	
	public void actionPerformed(ActionEvent ae)
		{
		openFile();
		}
	
	/**
	 * Cancel leaves the input field as it was.
	 */
	public void openFile()
		{
		if ( fileChooser.showOpenDialog( myFleshGUI.getMainFrame() ) == JFileChooser.APPROVE_OPTION )
			myFleshGUI
				.getChooseAndProcessFilePanel()
					.getInputFileField()
						.setText( fileChooser.getSelectedFile().getAbsolutePath() );
		}
	
	} // end public class ChooseFileListener
