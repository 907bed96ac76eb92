/*
 * Builds a SpringLayout panel of five label-and-field rows for the counts and averages, starts it
 * hidden, and gives one setter per field, so the caller writes each figure as text it has already
 * formatted. FleshGUI puts this panel below the main panel, and ChooseAndProcessFilePanel reuses
 * addReadOnlyField for its two score rows.
 */
package net.sourceforge.telnedex.gui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

/**
 * The further figures of the processed file, hidden until the Additional Info button shows them.
 */
public class AdditionalInfoPanel
	{
	private JPanel panel;
	private JTextField wordsField, syllablesField, sentencesField;
	private JTextField averageSyllablesPerWordField, averageWordsPerSentenceField;
	
	public AdditionalInfoPanel()
		{
		// SpringLayout is required, because makeCompactGrid casts the panel's layout to
		// SpringLayout.
		panel = new JPanel(new SpringLayout());
		
		// Each call adds a label and then a field, so these five calls give ten children in the
		// order the grid fills them, and a field always comes right after its label.
		wordsField = addReadOnlyField(panel, "Words:");
		syllablesField = addReadOnlyField(panel, "Syllables:");
		sentencesField = addReadOnlyField(panel, "Sentences:");
		averageSyllablesPerWordField = addReadOnlyField(panel, "Average Syllables per Word:");
		averageWordsPerSentenceField = addReadOnlyField(panel, "Average Words per Sentence:");
		
		// The 5 rows and 2 columns must match the ten children added above, since each grid cell
		// is fetched by its index among the panel's components.
		SpringUtilities.makeCompactGrid(panel, 5, 2, 10, 0, 10, 10);
		// The Additional Info button flips this and repacks the frame.
		panel.setVisible(false);
		}
	
	/**
	 * Adds a label and, beside it, a field that shows a figure and can't be edited.
	 */
	static JTextField addReadOnlyField(JPanel panel, String label)
		{
		JTextField field = new JTextField(10);
		field.setEditable(false);
		panel.add( new JLabel(label) );
		panel.add(field);
		return field;
		}
	
	public JPanel getPanel()
		{
		return panel;
		}
	
	public void setWordsField(String words)
		{
		wordsField.setText(words);
		}
	
	public void setSyllablesField(String syllables)
		{
		syllablesField.setText(syllables);
		}
	
	public void setSentencesField(String sentences)
		{
		sentencesField.setText(sentences);
		}
	
	public void setAverageSyllablesPerWordField(String averageSyllablesPerWord)
		{
		averageSyllablesPerWordField.setText(averageSyllablesPerWord);
		}
	
	public void setAverageWordsPerSentenceField(String averageWordsPerSentence)
		{
		averageWordsPerSentenceField.setText(averageWordsPerSentence);
		}
	
	} // end public class AdditionalInfoPanel
