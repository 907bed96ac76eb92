package net.sourceforge.telnedex;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.extractor.WordExtractor;

/**
 * Reads the text of a .txt, .rtf, .doc or .pdf file and hands it to a FleshLogic, with its
 * paragraphs separated by blank lines.
 */
public class Preprocessor
	{
	private FleshLogic myFleshLogic;
	
	public Preprocessor(FleshLogic myFleshLogic)
		{
		this.myFleshLogic = myFleshLogic;
		}
	
	/**
	 * A file that can't be read is counted as an empty text, and the reason is printed.
	 */
	public void processFile(String fileNameAndPath)
		{
		// Staying "" when reading fails still resets the counts, so no earlier file's figures are
		// left behind.
		String text = "";
		try
			{
			text = readText(new File(fileNameAndPath));
			}
		catch (Exception e)
			{
			System.err.println("Could not read " + fileNameAndPath + ": " + e);
			}
		myFleshLogic.processText(text);
		}
	
	private String readText(File file) throws Exception
		{
		// Endings are compared in lower case, so ".PDF" is read as a PDF.
		String name = file.getName().toLowerCase();
		
		if ( name.endsWith(".pdf") )
			{
			try (PDDocument document = Loader.loadPDF(file))
				{
				PDFTextStripper stripper = new PDFTextStripper();
				// A blank line between paragraphs is what processText splits on.
				stripper.setParagraphEnd("\n\n");
				return stripper.getText(document);
				}
			}
		
		// A PDF has already returned above, so this stream is opened only for the other types.
		try (InputStream in = new FileInputStream(file))
			{
			String text;
			// Anything that is not .rtf or .doc is read as UTF-8 text and returned unchanged; its
			// paragraphs must already be separated by blank lines.
			if ( name.endsWith(".rtf") )
				{
				RTFEditorKit rtfKit = new RTFEditorKit();
				Document document = rtfKit.createDefaultDocument();
				rtfKit.read(in, document, 0);
				text = document.getText(0, document.getLength());
				}
			else if ( name.endsWith(".doc") )
				{
				try (WordExtractor extractor = new WordExtractor(in))
					{
					text = extractor.getText();
					}
				}
			else
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			
			// RTF and Word end each paragraph with a single line break.
			return text.replaceAll("\\r?\\n", "\n\n");
			}
		}
	
	} // end public class Preprocessor
