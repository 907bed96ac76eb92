/*
 * Formats the logic object's counts and scores as display strings. It is a singleton that keeps
 * the logic object from its first getInstance call. setReadabilityMetrics reads the current values
 * and overwrites every field, and the getters return them as last formatted, so it must be called
 * after each file is processed for the getters to reflect that file.
 */
package net.sourceforge.telnedex.gui;

import java.text.DecimalFormat;

import net.sourceforge.telnedex.FleshLogic;

public class ProcessedFileResults
	{
	private static ProcessedFileResults instance = null;
	
	private FleshLogic myFleshLogic;
	
	private String fleschReadingEaseScore = null;
	private String fleschKincaidGradeLevel = null;
	private String sentencesInFile = null;
	private String wordsInFile = null;
	private String syllablesInFile = null;
	private String averageSyllablesPerWord = null;
	private String averageWordsPerSentence = null;
	
	/**
	 * Singleton pattern instance
	 * @param myFleshLogic
	 * @return instance of ProcessedFileResults
	 */
	public static synchronized ProcessedFileResults getInstance(FleshLogic myFleshLogic)
		{
		if (instance == null)
			instance = new ProcessedFileResults(myFleshLogic);
		return instance;
		}
	
	private ProcessedFileResults(FleshLogic myFleshLogic)
		{
		this.myFleshLogic = myFleshLogic;
		}
	
	public String getSentencesInFile()
		{
		// Before setReadabilityMetrics has run, String.valueOf turns the null field into the text
		// "null"; the two average getters return null instead.
		return String.valueOf(sentencesInFile);
		}
	
	public String getWordsInFile()
		{
		return String.valueOf(wordsInFile);
		}
	
	public String getAverageWordsPerSentence()
		{
		return averageWordsPerSentence;
		}
	
	public String getSyllablesInFile()
		{
		return String.valueOf(syllablesInFile);
		}
	
	public String getAverageSyllablesPerWord()
		{
		return averageSyllablesPerWord;
		}
	
	public String getFleschReadingEaseScore()
		{
		return String.valueOf(fleschReadingEaseScore);
		}
	
	public String getFleschKincaidGradeLevel()
		{
		return String.valueOf(fleschKincaidGradeLevel);
		}
	
	public void setReadabilityMetrics()
		{
		
		// Always two decimals and at least one integer digit, rounding half-even: 0.456 gives
		// "0.46" and 7.5 gives "7.50".
		DecimalFormat twoDecPlaces = new DecimalFormat("#0.00"); // where one '0' designates the 'ones' place
		// Whole numbers grouped in threes with the default locale's separator; 1234567 gives
		// "1,234,567" where that separator is a comma.
		DecimalFormat separateDigitsIntoThousands = new DecimalFormat("###,###,###,###");
		
		sentencesInFile = separateDigitsIntoThousands
				.format
						(
						myFleshLogic.getSentencesInFile()
						);
		
		wordsInFile = separateDigitsIntoThousands
				.format
						(
						myFleshLogic.getWordsInFile()
						);
		
		syllablesInFile = separateDigitsIntoThousands
				.format
						(
						myFleshLogic.getSyllablesInFile()
						);
		
		averageSyllablesPerWord = twoDecPlaces
				.format
						(
						myFleshLogic.getSyllablesPerWordInFile()
						);
		
		averageWordsPerSentence = twoDecPlaces
				.format
						(
						myFleshLogic.getAverageWordsPerSentence()
						);
		
		fleschKincaidGradeLevel = twoDecPlaces
				.format
						(
						myFleshLogic.getFleschKincaidGradeLevel()
						);
		
		fleschReadingEaseScore = twoDecPlaces
				.format
						(
						myFleshLogic.getFleschReadingEaseScore()
						);
	
		} // end setReadabilityMetrics
	
	} // end public class ProcessedFileResults
