/*
 * Shows a fixed-size window saying a newer Java is needed, with read-only text above a Quit
 * button. The frame is its own button listener, so pressing Quit ends the whole program with
 * status 0.
 */
package net.sourceforge.telnedex.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class JavaVersionError extends JFrame implements ActionListener
	{
	public JavaVersionError()
		{
		super("Error: Update Java");
		
		String errorMessage = " Java 1.5 or newer required.\n\n"
			+ "  Flesh Requires Java version 1.5 or newer.\n"
			+ " Please download a newer version of java at\n"
			+ "  http://www.java.com/download";
		
		JTextArea error = new JTextArea(errorMessage);
		error.setEditable(false);
		error.setAutoscrolls(true);
		
		JButton button = new JButton("Quit");
		button.addActionListener(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(BorderLayout.CENTER,error);
		getContentPane().add(BorderLayout.SOUTH, button);

		setSize(325,175);
		setLocation(200, 200);
		// The window appears as soon as it is constructed, so callers need not call setVisible.
		setVisible(true);
		}
	
	public void actionPerformed(ActionEvent e) 
		{
		System.exit(0);		
		}
		

	}
