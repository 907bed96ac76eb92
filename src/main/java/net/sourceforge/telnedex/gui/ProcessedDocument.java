/*
 * Holds one document's name, counts and two scores as strings, all given once to the constructor.
 * The syllables-per-word getter trims its stored value, and areScoresConsistent compares two score
 * strings with the stored ones by exact text.
 */
package net.sourceforge.telnedex.gui;

public class ProcessedDocument
	{
	private String name = "";
	private String words = "";
	private String sentences = "";
	private String syllablesPerWord = "";
	private String fres = "";
	private String fkgl = "";
		
	public ProcessedDocument
			( String name,
			  String words,
			  String sentences,
			  String syllablesPerWord,
			  String fres,
			  String fkgl
			) 
		{
		this.name = name;
		this.words = words;
		this.sentences = sentences;
		this.syllablesPerWord = syllablesPerWord;
		this.fres = fres;
		this.fkgl = fkgl;
		}
	
	public String getName()
		{
		return name;
		}
	
	public String getWords()
		{
		return words;
		}
	
	public String getSentences()
		{
		return sentences;
		}
	
	public String getSyllablesPerWord()
		{
		// truncate to two digits after the decimal point
		if ( syllablesPerWord.length() - syllablesPerWord.indexOf('.') >= 3)
			syllablesPerWord = syllablesPerWord
					.substring
					(
							0
							,syllablesPerWord
								.indexOf('.')+3
					);
			
		return syllablesPerWord;
		}
	
	public String getFKGL()
		{
		return fkgl;
		}
	
	public String getFRES()
		{
		return fres;
		}
	
	
	public boolean areScoresConsistent(String fleschReadingEaseScore, String fleschKincaidGradeLevel)
		{
		if ( fleschReadingEaseScore.equals(fres) && fleschKincaidGradeLevel.equals(fkgl) )
			return true;
		else
			return false;
		}
	
	
	} // end public class ProcessedDocument
