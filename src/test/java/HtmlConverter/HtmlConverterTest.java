/*
 * Writes small XML projects of title and sub_title elements and runs Html_change on them, which
 * writes Index.html into the given folder. The tests read that page back and check the VML shapes,
 * the connectors from each title to its sub_titles, the colours, the escaped text and the lines
 * logged to gui.list.
 */
package HtmlConverter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import FtpUploader.Upload_Gui;
import Main.DisplayMain;

class HtmlConverterTest {

	@TempDir
	Path dir;
	private DisplayMain window;
	private HtmlConverter_Gui gui;

	@BeforeEach
	void openWindow() {
		window = new DisplayMain();
		window.setWindow();
		new Upload_Gui().createContents(window);
		gui = new HtmlConverter_Gui();
		gui.createContents(window);
	}

	@AfterEach
	void closeWindow() {
		window.returnDisplay().dispose();
	}

	/** A title or sub_title element with its 22 attributes in the order Make_html reads them. */
	private static String shape(String tag, String titleNo, String text, String xywh, String line, String fill) {
		// Values are joined by commas and split again, so each one becomes one attribute: xywh
		// lands in a5 to a8, the line colour in a15 to a17 and the fill in a18 to a20. Text
		// containing a comma would shift every later attribute.
		String[] v = (titleNo + "," + text + ",u,link.html," + xywh + ",Gulim,u,12,u,u,u," + line + "," + fill + ",u,2")
				.split(",");
		StringBuilder sb = new StringBuilder("<" + tag);
		for (int i = 0; i < v.length; i++) {
			sb.append(" a" + (i + 1) + "=\"" + v[i] + "\"");
		}
		return sb.append("/>\n").toString();
	}

	private Path writeXml(String name, String shapes) throws IOException {
		return Files.writeString(dir.resolve(name), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<project name=\"MED\">\n"
				+ shapes + "</project>\n");
	}

	private String convert(Path xml) throws IOException {
		gui.Html_change(xml.toString(), dir.toString());
		return Files.readString(dir.resolve("Index.html"));
	}

	@Test
	void convertsXmlToVmlIndex() throws IOException {
		// The parser reads A&amp;B as A&B, and the check below expects the page to escape it
		// again.
		Path xml = writeXml("chapter.xml", shape("title", "0", "A&amp;B", "0,0,150,60", "10,20,30", "255,255,0")
				+ shape("title", "0", "Two", "0,200,150,60", "0,0,0", "0,0,0")
				+ shape("sub_title", "0", "S1", "200,100,100,40", "0,0,0", "0,128,255")
				+ shape("sub_title", "1", "S2", "200,300,100,40", "0,0,0", "0,128,255"));

		String html = convert(xml);

		// A title at x 0, y 0, w 150, h 60 becomes an arrow whose tip is (150,30), halfway down
		// its right side. The sub_title at 200,100 with size 100x40 becomes a closed rectangle to
		// (300,140).
		assertTrue(html.contains("m0,0 l  0,0,100,0,150,30,100,60,0,60,0,0"), html);
		assertTrue(html.contains("m200,100 l  200,100,300,100,300,140,200,140,200,100"), html);
		// S1 names title 0, so its line drops from that title's bottom (100,60) to y 120, the
		// middle of S1 (100+40/2), then runs right to S1's left edge at x 200. S2 names title 1,
		// so its line starts at that title's bottom, y 260.
		assertTrue(html.contains("from=\"100,60\" to=\"100,120\""), html);
		assertTrue(html.contains("from=\"100,120\" to=\"200,120\""), html);
		assertTrue(html.contains("from=\"100,260\" to=\"100,320\""), html);
		assertTrue(html.contains("A&amp;B\n"), html);
		// Each RGB triple becomes two hex digits per part, so 10,20,30 gives #0a141e.
		assertTrue(html.contains("strokecolor=\"#0a141e\"") && html.contains("fillcolor=\"#ffff00\""), html);
		assertTrue(html.contains("fillcolor=\"#0080ff\""), html);
		assertArrayEquals(new String[] { "변환을 시작하겠습니다", "변환을 완료하였습니다." }, gui.list.getItems());
	}

	@Test
	void noFileOrNotXmlWritesNothing() throws IOException {
		gui.Html_change(null, null);
		assertArrayEquals(new String[] { "경로를 찾을수 없습니다" }, gui.list.getItems());

		Path notXml = Files.writeString(dir.resolve("notes.xml"), "not xml");
		// Text that is not XML and a missing file both throw IOException after the start line is
		// logged and before any page is written.
		assertThrows(IOException.class, () -> gui.Html_change(notXml.toString(), dir.toString()));
		assertThrows(IOException.class, () -> gui.Html_change(dir.resolve("gone.xml").toString(), dir.toString()));
		assertEquals("변환을 시작하겠습니다", gui.list.getItem(gui.list.getItemCount() - 1));
		assertFalse(Files.exists(dir.resolve("Index.html")));
	}

	@Test
	void secondConversionStartsFromEmptyPage() throws IOException {
		convert(writeXml("first.xml", shape("title", "0", "First", "0,0,150,60", "0,0,0", "0,0,0")));
		String html = convert(writeXml("second.xml", shape("title", "0", "Second", "0,500,150,60", "0,0,0", "0,0,0")));

		// Splitting with -1 keeps a trailing piece, so this counts the <html tags; a count of one
		// means the second run replaced the page instead of appending to it.
		assertEquals(1, html.split("<html", -1).length - 1, html);
		assertFalse(html.contains("First") || html.contains("m0,0 "), html);
		assertTrue(html.contains("Second"), html);
	}
}
