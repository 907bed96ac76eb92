/*
 * Checks that Preprocessor gives the same sentence, word and syllable counts for one text stored
 * as .txt, .rtf, .doc and .pdf, and that an unreadable file leaves zero counts. Each check runs
 * processFile through a fresh Preprocessor over one shared FleshLogic and reads the three counts
 * back, so they reflect only the last file.
 */
package net.sourceforge.telnedex;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreprocessorTest
	{
	// A heading, then two paragraphs: the heading is a fragment, left out; 5 sentences, 21 words
	// and 22 syllables stay. src/test/resources/sample.doc holds the same text.
	private final static String[] PARAGRAPHS = {
			"Reading Made Easy",
			"The cat sat on the mat. It was a happy cat!",
			"Did the dog come home? It did; then it slept." };
	
	/**
	 * A fresh temporary folder for each test, deleted after it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private FleshLogic fleshLogic = new FleshLogic();
	
	private int[] counts(File file)
		{
		// processFile catches read errors itself, so a bad file reaches the assertions as zero
		// counts, not as an exception.
		new Preprocessor(fleshLogic).processFile( file.getPath() );
		// The order is sentences, words, syllables, as in the expected arrays.
		return new int[] { fleshLogic.getSentencesInFile(), fleshLogic.getWordsInFile(), fleshLogic.getSyllablesInFile() };
		}
	
	@Test
	public void theFourTypesGiveTheSameCounts() throws Exception
		{
		File txt = folder.newFile("sample.txt");
		Files.writeString( txt.toPath(), String.join("\n\n", PARAGRAPHS) );
		
		File rtf = folder.newFile("sample.rtf");
		// Reading RTF gives one line break per \par, which Preprocessor doubles into the blank
		// line that splits paragraphs.
		Files.writeString( rtf.toPath(), "{\\rtf1 " + String.join("\\par\n", PARAGRAPHS) + "\\par}" );
		
		File pdf = folder.newFile("sample.pdf");
		try (PDDocument document = new PDDocument())
			{
			PDPage page = new PDPage();
			document.addPage(page);
			try (PDPageContentStream content = new PDPageContentStream(document, page))
				{
				content.beginText();
				content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
				// The PDF holds only text positions, no line breaks, so the stripper has to find
				// each paragraph end from the layout.
				content.newLineAtOffset(50, 700);
				for (String paragraph : PARAGRAPHS)
					{
					content.showText(paragraph);
					content.newLineAtOffset(0, -40);
					}
				content.endText();
				}
			document.save(pdf);
			}
		
		// getResource gives a URL that toURI turns into a path, so sample.doc must be a plain file
		// on the test classpath.
		File doc = new File( getClass().getResource("/sample.doc").toURI() );
		
		// The heading is a fragment and left out; the second paragraph gives 2 sentences, 11 words
		// and 12 syllables, the third 3, 10 and 10.
		int[] expected = { 5, 21, 22 };
		assertArrayEquals(expected, counts(txt));
		assertArrayEquals(expected, counts(rtf));
		assertArrayEquals(expected, counts(doc));
		assertArrayEquals(expected, counts(pdf));
		}
	
	@Test
	public void anUnreadableFileCountsNothing() throws Exception
		{
		File notAPdf = folder.newFile("notes.pdf");
		Files.writeString( notAPdf.toPath(), String.join("\n\n", PARAGRAPHS) );
		
		// notes.pdf holds plain text, so loading it as a PDF fails and it is counted as an empty
		// text.
		assertArrayEquals( new int[3], counts(notAPdf) );
		// Puts nonzero counts in first, so the zeros that follow show that the missing file reset
		// them.
		fleshLogic.processText("One more text.");
		assertArrayEquals( new int[3], counts( new File(folder.getRoot(), "missing.txt") ) );
		}
	
	}
