package net.sourceforge.telnedex;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts the sentences, words and syllables of a text and scores how readable it is. A new text
 * replaces the counts of the one before.
 */
public class FleshLogic
	{
	/**
	 * A word needs at least one letter from any alphabet, so "--" and "3" are not words.
	 */
	private final static Pattern LETTER = Pattern.compile("\\p{L}");
	/**
	 * Strips non-letters only at the two ends: "\"free\"" becomes free, while an inner apostrophe
	 * or hyphen stays.
	 */
	private final static Pattern PUNCTUATION_AROUND = Pattern.compile("^\\P{L}+|\\P{L}+$");
	/**
	 * Only closing marks at the very end are dropped, so "stop.\"" is tested as "stop.".
	 */
	private final static Pattern CLOSING_QUOTES_AND_BRACKETS = Pattern.compile("[\"'\u201d\u2019\u00bb)\\]}]+$");
	/**
	 * Lower-case only: words are lower-cased before they are counted, and y counts as a vowel.
	 */
	private final static Pattern VOWEL_GROUP = Pattern.compile("[aeiouy]+");
	private final static String CONSONANT = "[\\p{L}&&[^aeiouy]]";
	/**
	 * Matches the whole word: "make" does, "free" does not, since its e follows a vowel.
	 */
	private final static Pattern FINAL_E = Pattern.compile(".*" + CONSONANT + "e");
	private final static Pattern FINAL_LE = Pattern.compile(".*" + CONSONANT + "le");
	
	private int sentencesInFile = 0;
	private int wordsInFile = 0;
	private int syllablesInFile = 0;
	
	/**
	 * Any one matching mark is enough, so the order of the set does not matter.
	 */
	private Set<String> punctuationThatEndsASentence = new HashSet<String>();
	
	/**
	 * Whether the words after a paragraph's last sentence end, such as a title or heading, count
	 * as one more sentence, or are left out.
	 */
	private boolean countingFragment = false;
	
	public FleshLogic()
		{
		punctuationThatEndsASentence.add(".");
		punctuationThatEndsASentence.add("!");
		punctuationThatEndsASentence.add("?");
		punctuationThatEndsASentence.add(";");
		}
	
	/**
	 * Counts a text whose paragraphs are separated by blank lines.
	 */
	public void processText(String text)
		{
		sentencesInFile = 0;
		wordsInFile = 0;
		syllablesInFile = 0;
		
		// A paragraph ends at a line break followed by a line of only whitespace; text with no
		// blank line is one paragraph.
		for (String paragraph : text.split("\\n\\s*\\n"))
			{
			int words = 0, syllables = 0;
			// Trimming first keeps a leading space from giving an empty first token; an empty
			// paragraph gives one empty token, which holds no letter.
			for (String token : paragraph.trim().split("\\s+"))
				{
				// A word holds a letter; the punctuation around it is no part of it.
				if ( LETTER.matcher(token).find() )
					{
					words++;
					syllables += countSyllables( PUNCTUATION_AROUND.matcher(token).replaceAll("").toLowerCase() );
					}
				// The words > 0 test keeps a mark that follows no word, such as a lone "...", from
				// counting as an empty sentence.
				if ( words > 0 && endsASentence(token) )
					{
					sentencesInFile++;
					wordsInFile += words;
					syllablesInFile += syllables;
					words = 0;
					syllables = 0;
					}
				}
			// Words after the last sentence end are dropped unless fragments are counted; they
			// never carry into the next paragraph.
			if ( countingFragment && words > 0 )
				{
				sentencesInFile++;
				wordsInFile += words;
				syllablesInFile += syllables;
				}
			}
		}
	
	/**
	 * A token ends a sentence when, closing quotes and brackets aside, it ends with a mark that
	 * ends a sentence: "end." and "end.)" do, "3.14" does not.
	 */
	private boolean endsASentence(String token)
		{
		String withoutClosings = CLOSING_QUOTES_AND_BRACKETS.matcher(token).replaceAll("");
		for (String punctuation : punctuationThatEndsASentence)
			if ( withoutClosings.endsWith(punctuation) )
				return true;
		return false;
		}
	
	/**
	 * Each group of vowels is a syllable; a final "e" after a consonant is silent, but for a final
	 * "le" after a consonant. Every word has at least one.
	 */
	private int countSyllables(String word)
		{
		int syllables = 0;
		Matcher vowelGroups = VOWEL_GROUP.matcher(word);
		while ( vowelGroups.find() )
			syllables++;
		// "the" has one vowel group, loses its silent e and is raised back to 1; "table" has two
		// groups and keeps both, since it ends in "ble".
		if ( FINAL_E.matcher(word).matches() && !FINAL_LE.matcher(word).matches() )
			syllables--;
		return Math.max(syllables, 1);
		}
	
	public void addPunctuationThatEndsASentence(String punctuation)
		{
		punctuationThatEndsASentence.add(punctuation);
		}
	
	public void removePunctuationThatEndsASentence(String punctuation)
		{
		punctuationThatEndsASentence.remove(punctuation);
		}
	
	public void setCountingFragment(boolean countingFragment)
		{
		this.countingFragment = countingFragment;
		}
	
	public int getSentencesInFile()
		{
		return sentencesInFile;
		}
	
	public int getWordsInFile()
		{
		return wordsInFile;
		}
	
	public int getSyllablesInFile()
		{
		return syllablesInFile;
		}
	
	public double getSyllablesPerWordInFile()
		{
		// Words are added only when a sentence is, so before any sentence both counts are 0 and
		// these ratios are 0.0 / 0, which is NaN.
		return (double) syllablesInFile / wordsInFile;
		}
	
	public double getAverageWordsPerSentence()
		{
		return (double) wordsInFile / sentencesInFile;
		}
	
	public double getFleschReadingEaseScore()
		{
		// With 5.5 words a sentence and 12/11 syllables a word: 206.835 - 5.5825 - 92.2909 =
		// 108.9616.
		return 206.835 - 1.015 * getAverageWordsPerSentence() - 84.6 * getSyllablesPerWordInFile();
		}
	
	public double getFleschKincaidGradeLevel()
		{
		return 0.39 * getAverageWordsPerSentence() + 11.8 * getSyllablesPerWordInFile() - 15.59;
		}
	
	} // end public class FleshLogic
