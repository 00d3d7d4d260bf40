package HtmlConverter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Reads the XML file with a SAX parser that is not namespace-aware, so XHandler gets the element
 * names as qName, and returns XHandler's rows.
 */
public class Lode_XML {

	public ArrayList<ArrayList> Start(String Filename) throws IOException {
		XHandler handler = new XHandler();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new File(Filename), handler);
		} catch (ParserConfigurationException | SAXException e) {
			// A file that is not XML stops the conversion like a missing one.
			throw new IOException(e);
		}
		return handler.getAttributes();
	}
}
