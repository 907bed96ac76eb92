package net.sourceforge.telnedex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FleshLogicTest
	{
	/**
	 * JUnit makes a new instance for each test, so marks added or removed in one test do not reach
	 * another.
	 */
	private FleshLogic fleshLogic = new FleshLogic();
	
	private int sentences(String text)
		{
		fleshLogic.processText(text);
		return fleshLogic.getSentencesInFile();
		}
	
	@Test
	public void marksThatEndASentence()
		{
		// By default ";" ends a sentence and ":" does not, so "five: six." is one sentence.
		assertEquals(5, sentences("One. Two! Three? Four; five: six."));
		fleshLogic.addPunctuationThatEndsASentence(":");
		assertEquals(6, sentences("One. Two! Three? Four; five: six."));
		fleshLogic.removePunctuationThatEndsASentence(";");
		// With ":" added and ";" removed, "Four; five:" ends at "five:": still 5 sentences.
		assertEquals(5, sentences("One. Two! Three? Four; five: six."));
		
		// A decimal point ends nothing; a mark before a closing quote or bracket ends a sentence.
		assertEquals(1, sentences("It cost 3.14 dollars."));
		// "stop.\"" and "left.)" each end a sentence, and "(he" does not.
		assertEquals(3, sentences("He said \"stop.\" Then (he left.) Done."));
		}
	
	@Test
	public void wordsAndSyllables()
		{
		// The 1 (silent e, but at least one), table 2 (final "le"), make 1 (silent e), free 1
		// (e after a vowel), rhythm 1 (y is a vowel); "--" holds no letter and is no word.
		fleshLogic.processText("The table, make \"free\" -- rhythm.");
		assertEquals(5, fleshLogic.getWordsInFile());
		assertEquals(6, fleshLogic.getSyllablesInFile());
		}
	
	@Test
	public void fragmentsCountOnlyWhenAsked()
		{
		// The title and "Trailing bit" are fragments: 3 + 2 + 2 = 7 words in 1 + 2 = 3 sentences
		// once they count.
		String text = "Title Words\n\nThe cat sat. Trailing bit";
		fleshLogic.processText(text);
		assertEquals(1, fleshLogic.getSentencesInFile());
		assertEquals(3, fleshLogic.getWordsInFile());
		
		fleshLogic.setCountingFragment(true);
		fleshLogic.processText(text);
		assertEquals(3, fleshLogic.getSentencesInFile());
		assertEquals(7, fleshLogic.getWordsInFile());
		}
	
	@Test
	public void formulasAndANewText()
		{
		// 2 sentences, 11 words, 12 syllables ("happy" has 2): 5.5 words a sentence and 12/11
		// syllables a word, so 206.835 - 1.015 x 5.5 - 84.6 x 12/11 = 108.9616 and
		// 0.39 x 5.5 + 11.8 x 12/11 - 15.59 = -0.5723.
		fleshLogic.processText("The cat sat on the mat. It was a happy cat!");
		assertEquals(12, fleshLogic.getSyllablesInFile());
		assertEquals(5.5, fleshLogic.getAverageWordsPerSentence(), 1e-9);
		assertEquals(12.0 / 11, fleshLogic.getSyllablesPerWordInFile(), 1e-9);
		assertEquals(108.9616, fleshLogic.getFleschReadingEaseScore(), 1e-4);
		assertEquals(-0.5723, fleshLogic.getFleschKincaidGradeLevel(), 1e-4);
		
		// A new text replaces the counts rather than adding to them.
		fleshLogic.processText("Go.");
		assertEquals(1, fleshLogic.getWordsInFile());
		assertEquals(1, fleshLogic.getSentencesInFile());
		}
	
	}
